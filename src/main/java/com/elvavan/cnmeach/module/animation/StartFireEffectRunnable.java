/*
 * When run, starts the activity's fire effect with the arguments 30 and fire1.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;

class StartFireEffectRunnable implements Runnable {

	final NewAnimationActivity activity;



	StartFireEffectRunnable( NewAnimationActivity owner ) {
		activity = owner;
	}

	@Override
	public void run() {
		activity.startFireEffect(30, R.drawable.fire1);
	}
}
