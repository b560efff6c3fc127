/*
 * Slides the view from its laid-out place to the right by the parent's right coordinate, with no
 * fade. The parent must be a View.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideToRightAnimator extends BaseViewAnimator{
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, ((View) view
						.getParent()).getRight()));
    }
}
