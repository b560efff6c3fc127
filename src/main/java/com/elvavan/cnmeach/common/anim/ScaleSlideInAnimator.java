/*
 * Entrance that grows the view from 0.475 scale to full size while sliding it in from the left by
 * the parent's right coordinate. It ends 250 pixels above its laid-out place. The parent must be a
 * View, or the cast fails.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleSlideInAnimator extends BaseViewAnimator{
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.475f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 0.475f, 1),
				ObjectAnimator.ofFloat(view, "translationX", -((View) view
						.getParent()).getRight(), 0), ObjectAnimator.ofFloat(view, "translationY",
				-((View) view.getParent()).getRight()+250, -250));
    }
}
