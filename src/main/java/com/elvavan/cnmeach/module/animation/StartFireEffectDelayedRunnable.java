/*
 * Posted task that calls startFireEffect on the activity with 30 and the fire1 drawable.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;

class StartFireEffectDelayedRunnable implements Runnable {

	final NewAnimationActivity activity;

	StartFireEffectDelayedRunnable( NewAnimationActivity owner ) {
		activity = owner;
	}

	public void run() {
		activity.startFireEffect(30, R.drawable.fire1);
	}
}
