/*
 * Background task that broadcasts a love-hug request for a user, with the hug type as given and
 * the animation fixed to "stone". MadeStoneReceiver handles the reply, where a type of "neck"
 * selects one hug animation.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.entity.Events;

class LoveHugTask extends AsyncTask<String, Void, String> {

	private final MadeSincerityStoneActivity activity;
	private final String jid;
	private final String type;

	LoveHugTask(MadeSincerityStoneActivity activity, String jid, String type) {
		this.activity = activity;
		this.jid = jid;
		this.type = type;
	}

	@Override
	protected String doInBackground(String... params) {
		Intent intent = new Intent(Events.ACTION_REQUEST_LOVE_HUG);
		intent.putExtra("jid", this.jid);
		intent.putExtra("type", this.type);
		intent.putExtra("anim", "stone");
		activity.sendBroadcast(intent);
		return null;
	}

}
