/*
 * When run, asks the activity to show the fire effect with 30 and the fire1 drawable.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;

class FireEffectRunnableThree implements Runnable{

	final NewAnimationActivity activity;



	FireEffectRunnableThree(NewAnimationActivity owner) {
		activity = owner;
	}

	@Override
	public void run() {
		activity.showFireEffect(30, R.drawable.fire1);
	}
}
