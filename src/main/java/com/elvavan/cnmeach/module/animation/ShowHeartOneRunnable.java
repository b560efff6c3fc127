/*
 * Delayed task that starts the activity's heart animation with 30 and the heart_01 drawable and
 * plays no sound.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;

class ShowHeartOneRunnable implements Runnable {

	final NewAnimationActivity activity;

	ShowHeartOneRunnable(NewAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startHeartAnimation(30, R.drawable.heart_01);

	}
}
