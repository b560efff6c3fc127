/*
 * Makes the animated view visible the moment its animation starts, so a hidden view is shown while
 * it slides in.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewListener implements Animation.AnimationListener {

	final View view;

	ShowViewListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Done at start rather than end so the whole entry animation is seen.
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
