/*
 * Animation listener that finishes hiding a view: when the animation ends it takes the view out of
 * layout and hands the view and its animation set back to the activity.
 */
package com.elvavan.cnmeach.module.protect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class HideViewAnimationListener implements Animation.AnimationListener {

	private final MadeSincerityStoneActivity activity;
	private final View view;
	private final AnimationSet animationSet;

	HideViewAnimationListener(MadeSincerityStoneActivity activity, View view,
			AnimationSet animationSet) {
		this.activity = activity;
		this.view = view;
		this.animationSet = animationSet;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.setVisibility(View.GONE);
		// finishHide runs only after the view is already GONE, so the activity sees it hidden.
		activity.finishHide(view, animationSet);
	}

}
