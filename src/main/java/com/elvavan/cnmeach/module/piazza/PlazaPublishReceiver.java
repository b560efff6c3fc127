/*
 * On every broadcast it receives, calls runDownAnimation on the activity's runGifView, ignoring
 * the intent's contents.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the game's result post is published, plays the game view away; the activity then closes.
 */
class PlazaPublishReceiver extends BroadcastReceiver {
	final GameGIfRunActivity activity;

	PlazaPublishReceiver(GameGIfRunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.runDownAnimation(activity.runGifView);
	}
}
