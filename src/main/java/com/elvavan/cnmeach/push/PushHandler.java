/*
 * Handler holding MyPushService; its handleMessage ignores every message.
 */
package com.elvavan.cnmeach.push;

import android.os.Handler;
import android.os.Message;

class PushHandler extends Handler{
	final MyPushService service;

	PushHandler(MyPushService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
	
	}
}
