/*
 * When the badge animation ends, waits one second and then runs ShowBadgeResultRunnable, which
 * reaches the activity through this listener.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class BadgeAnimationListener extends AnimationAdapter{

	final NewAnimationActivity activity;

	BadgeAnimationListener( NewAnimationActivity owner ) {
		activity = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// new Handler() uses the looper of the thread delivering this callback, so the result runs
		// on that same thread 1000 ms later.
		new Handler().postDelayed(new ShowBadgeResultRunnable(this),1000);
	}
}
