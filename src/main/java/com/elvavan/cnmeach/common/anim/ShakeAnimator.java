/*
 * Tilts the view from -2 to 2 degrees under an accelerating interpolator, one sweep per run. reset
 * only delegates to the base class, which is annotated for Honeycomb-level APIs.
 */
package com.elvavan.cnmeach.common.anim;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ShakeAnimator extends BaseViewAnimator {

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void reset(View target) {
		super.reset(target);
	}

	@Override
	protected void prepare(View view) {
		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "rotation", -2,
						2));
	}
}
