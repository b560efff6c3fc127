/*
 * Horizontal-only variant of SlideInRightAnimator. The view moves from the parent's right
 * coordinate to 30 pixels left of its place, with Y held at 0.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInRightSimpleAnimator extends BaseViewAnimator{
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", ((View) view
						.getParent()).getRight(), -30), ObjectAnimator.ofFloat(view, "translationY",
				0, 0));
    }
}
