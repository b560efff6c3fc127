/*
 * Listens to the hit_icon animation. 300 ms after it starts, HideHitIconRunnable hides and clears
 * the two views, and when it ends the activity finishes.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.view.animation.Animation;

class HitIconAnimationEndListener  implements Animation.AnimationListener{

	final HitIconAnimationListener outer;



	HitIconAnimationEndListener( HitIconAnimationListener listener ) {
		outer = listener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		 // The delay is measured from the animation's start, not its end, so hiding does not wait
		 // for hit_icon to complete.
		 new Handler().postDelayed(new HideHitIconRunnable(this), 300);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		outer.activity.finish();
	}
}
