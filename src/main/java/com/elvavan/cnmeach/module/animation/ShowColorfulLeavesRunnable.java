/*
 * Delayed task that asks the activity to show the colorful_leaves_layout effect layout.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;

class ShowColorfulLeavesRunnable implements Runnable{

	final NewAnimationActivity activity;

	ShowColorfulLeavesRunnable( NewAnimationActivity owner ) {
		activity = owner;
	}

	@Override
	public void run() {
		activity.showEffectLayout(R.layout.colorful_leaves_layout);
	}
}
