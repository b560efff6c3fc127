/*
 * Animation listener that hides the scroll tip, the scroll text layout and the bottom bar when the
 * animation starts. When it ends, it hides the ball layout and schedules afterThrowRunnable.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.R;

class ThrowBallScrollAnimListener implements Animation.AnimationListener {
	final NewThrowBallIndexActivity1 activity;

	ThrowBallScrollAnimListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
		activity = newThrowBallIndexActivity1;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.scrollTipView.setVisibility(View.GONE);
		activity.hideView(R.id.scroll_txt_layout);
		if (activity.bottomLayout != null) {
			activity.bottomLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.ballLayout.setVisibility(View.GONE);
		// Removing first leaves a single pending copy of the runnable, and post runs it on a later
		// turn of the handler rather than inside this callback.
		activity.animHandler.removeCallbacks(activity.afterThrowRunnable);
		activity.animHandler.post(activity.afterThrowRunnable);
	}
}
