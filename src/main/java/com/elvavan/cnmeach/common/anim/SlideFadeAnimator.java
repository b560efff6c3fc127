/*
 * Slides the view right by the constructor's distance in pixels while holding translationY at 0
 * and alpha at 1 during the run. reset zeroes alpha first, and the alpha animator restores it to 1
 * once the run plays. A negative distance moves the view left.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class SlideFadeAnimator extends BaseViewAnimator {

	private int distance;

	public SlideFadeAnimator(int distance) {
		this.distance = distance;
	}

	@Override
	public void reset(View target) {
		super.reset(target);

		ViewHelper.setAlpha(target, 0);
	}

	@Override
	public void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, distance),
				ObjectAnimator.ofFloat(view, "translationY", 0, 0),
				ObjectAnimator.ofFloat(view, "alpha", 1, 1));

	}
}
