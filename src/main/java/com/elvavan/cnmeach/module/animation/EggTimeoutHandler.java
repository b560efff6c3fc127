/*
 * On any message, it hides the egg and its hint and then shows the timeout tip, with smileys
 * parsed, through the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

class EggTimeoutHandler extends Handler {
	final NewAnimationActivity activity;

	EggTimeoutHandler(NewAnimationActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// msg.what is not checked, so every message sent to this handler has the same effect.
		CharSequence tip = App.smileyUtil.parseSmiley(activity
				.getString(R.string.string_hit_egg_timeout));
		activity.eggView.setVisibility(View.GONE);
		activity.eggHintView.setVisibility(View.GONE);
		activity.showTipText(tip);
	}
}
