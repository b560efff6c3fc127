/*
 * Slides the view in horizontally from the left, starting as far left as the parent's right
 * coordinate, to its laid-out place. The parent must be a View.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideFromLeftAnimator extends BaseViewAnimator{
    @Override
    protected void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", -((View) view
						.getParent()).getRight() , 0));
    }
}
