/*
 * Handler that closes ProtectorListActivity on message 0 and ignores other message codes. It runs
 * on the looper of the thread that created it.
 */
package com.elvavan.cnmeach.module.protect;

import android.os.Handler;
import android.os.Message;

class ProtectorListHandler extends Handler {

	private final ProtectorListActivity activity;

	ProtectorListHandler(ProtectorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.finish();
			break;

		default:
			break;
		}

	}

}
