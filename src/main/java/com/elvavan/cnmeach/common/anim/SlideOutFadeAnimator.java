/*
 * Exit animation whose slide length is converted from density-independent units to pixels at
 * prepare time. The view therefore covers the same physical distance on any screen.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the view 40dp to the right while fading it out.
 */
public class SlideOutFadeAnimator extends BaseViewAnimator {
	public SlideOutFadeAnimator() {
	}

	@Override
	public void reset(View target) {
		super.reset(target);
		ViewHelper.setAlpha(target, 0);
	}

	@Override
	public void prepare(View target) {
		// Math.round gives whole pixels. At density 1.5 this is 60 px, and at 2.75 it is 110 px.
		int distance = Math.round(40 * target
				.getContext().getResources().getDisplayMetrics().density);
		// reset leaves alpha at 0, but this run starts alpha at 1, so the view is fully opaque as
		// it begins to move.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "translationX", 0, distance),
				ObjectAnimator.ofFloat(target, "translationY", 0, 0),
				ObjectAnimator.ofFloat(target, "alpha", 1, 0));
	}
}
