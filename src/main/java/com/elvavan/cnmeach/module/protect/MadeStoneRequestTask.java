/*
 * Background task that broadcasts a request to make a sincerity stone for the
 * ProtectInfoActivity's current jid and guard level.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.entity.Events;

class MadeStoneRequestTask extends AsyncTask<String, Void, String> {

	private final ProtectInfoActivity activity;

	MadeStoneRequestTask(ProtectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		Intent intent = new Intent(Events.ACTION_REQUEST_MADE_SINCERITY_STONE);
		// Level and jid are read from the activity when the task runs, not when it is built.
		intent.putExtra("level", activity.level);
		intent.putExtra("jid", activity.jid);
		activity.sendBroadcast(intent);
		return null;
	}

}
