/*
 * Background task that broadcasts a request for the list of users the current user protects.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.entity.Events;

class GetMyProtectUserListTask extends AsyncTask<String, Void, String> {

	private final MyProtectActivity activity;

	GetMyProtectUserListTask(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		Intent intent = new Intent(
				Events.ACTION_REQUEST_GET_MY_PROTECT_USER_LIST);
		activity.sendBroadcast(intent);
		// Returns null because the task yields no value of its own. The request goes out only as a
		// broadcast.
		return null;
	}

}
