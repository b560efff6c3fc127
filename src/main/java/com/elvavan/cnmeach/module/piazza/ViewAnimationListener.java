/*
 * Animation listener for the game screen: when the closing animation of the given view ends, it
 * hides the view and finishes the activity. The start and repeat callbacks do nothing.
 */
package com.elvavan.cnmeach.module.piazza;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the game view when its closing animation ends and closes the game screen.
 */
class ViewAnimationListener implements Animation.AnimationListener {
	final GameGIfRunActivity activity;
	final View view;

	ViewAnimationListener(GameGIfRunActivity activity, View view) {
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
		// GONE first, so the view stays hidden for the time between the last frame and the moment
		// the activity goes away.
		view.setVisibility(View.GONE);
		activity.finish();
	}
}
