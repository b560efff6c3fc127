/*
 * Under an accelerating interpolator, lifts the view 120 pixels and enlarges it to 1.1 times its
 * size. Each animator repeats its final value, so both changes are reached early and held for the
 * last part of the run.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class JumpUpScaleAnimator extends BaseViewAnimator {

	@Override
	public void reset(View target) {
		super.reset(target);
	}

	@Override
	protected void prepare(View view) {
		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "translationY", 0, -120,
						-120),
				ObjectAnimator.ofFloat(view, "scaleX", 1,
						1.1f, 1.1f),
				ObjectAnimator.ofFloat(view, "scaleY", 1,
						1.1f, 1.1f));
	}
}
