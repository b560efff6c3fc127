/*
 * Animation listener that finishes the owning activity as soon as its animation ends; start and
 * repeat callbacks are left to AnimationAdapter.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class FinishActivityListener extends AnimationAdapter{

	final NewAnimationActivity activity;

	FinishActivityListener(NewAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}
}
