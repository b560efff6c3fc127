/*
 * Background task that broadcasts a request for the guard relation between a user and a protector,
 * carrying both ids as the "jid" and "protector" extras.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.entity.Events;

class GetProtectInfoTask extends AsyncTask<String, Void, String> {

	private final ProtectInfoActivity activity;
	private final String jid;
	private final String protector;

	GetProtectInfoTask(ProtectInfoActivity activity, String jid,
			String protector) {
		this.activity = activity;
		this.jid = jid;
		this.protector = protector;
	}

	@Override
	protected String doInBackground(String... params) {
		Intent intent = new Intent(Events.ACTION_REQUEST_GET_PROTECT_INFO);
		intent.putExtra("jid", this.jid);
		intent.putExtra("protector", this.protector);
		// Arguments passed to execute are ignored. Only the values fixed at construction go into
		// the intent.
		activity.sendBroadcast(intent);
		return null;
	}

}
