/*
 * Background task that broadcasts a request for the protectors of the user given by jid. Execute
 * arguments are unused and the task returns null, so any reply has to arrive on a separate result
 * action.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.entity.Events;

class GetProtectorListTask extends AsyncTask<String, Void, String> {

	private final MyProtectActivity activity;
	private final String jid;

	GetProtectorListTask(MyProtectActivity activity, String jid) {
		this.activity = activity;
		this.jid = jid;
	}

	@Override
	protected String doInBackground(String... params) {
		Intent intent = new Intent(Events.ACTION_REQUEST_GET_PROTECTOR_LIST);
		intent.putExtra("jid", this.jid);
		activity.sendBroadcast(intent);
		return null;
	}

}
