/*
 * Ending listener for the flip animation: replays the holder's animation once on its view, then
 * records in settings that the first showing has happened.
 */
package com.elvavan.cnmeach.common.util;

import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

class OverturnEndListener implements Animation.AnimationListener {
	final OverturnBackStartListener holder;

	OverturnEndListener(OverturnBackStartListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view's tag acts as a played-once marker: a null tag triggers one replay and is then
		// set to "stop", so the next end does not restart it. A view already carrying any tag is
		// never replayed.
		if (holder.view.getTag() == null) {
			holder.view.startAnimation(holder.animation);
			holder.view.setTag("stop");
		}
		// Written on every end, so the flag is false after the first run.
		App.settings.edit().putBoolean("isFirstShowUserSuperTop", false).commit();
	}

}
