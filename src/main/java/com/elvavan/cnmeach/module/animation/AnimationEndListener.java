/*
 * Counts finished animations on the shared activity and hides each view whose animation has ended.
 * For rain gifts, the 220th end switches to the round view. For the I-love-you magic, the 10th end
 * closes the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final NewAnimationActivity activity;
	final View view;

	AnimationEndListener(NewAnimationActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The counter lives on the activity, so every listener adds to one total, and the ==
		// checks fire only at that exact count.
		activity.animationEndCount++;
		view.setVisibility(View.GONE);
		switch (activity.animationType) {
		case TYPE_GIFT_OF_RAIN:
			if (activity.animationEndCount == 220) {
				activity.changeToRoundView(true);
			}
			break;
		case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
			if (activity.animationEndCount == 10) {
				activity.finish();
			}
			break;
		case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:
			if (activity.animationEndCount == 10) {
			}
			break;
		default:
			break;
		}
	}
}
