/*
 * Slides the view in from the left, ending 30 pixels right of its place and at its laid-out
 * height. For example, a parent right of 1080 starts the view at translation (-1080, -830).
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideInLeftAnimator extends BaseViewAnimator{
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", -((View) view
						.getParent()).getRight(), 30), ObjectAnimator.ofFloat(view, "translationY",
				-((View) view.getParent()).getRight()+250, 0));
    }
}
