/*
 * Receives the success message posted by MyPushService.onGetPushMsgList and forwards
 * service.pushMessages to the running TalreraService.
 */
package com.elvavan.cnmeach.push;

import android.os.Handler;
import android.os.Message;

import net.calnovan.TalreraService;

/**
 * Delivers fetched push messages to TalreraService on this handler's thread.
 */
class PushMessageHandler extends Handler {
	final MyPushService service;

	PushMessageHandler(MyPushService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case MyPushService.MESSAGE_CODE_GET_PUSH_SUCCESS:
			// A null or empty list is dropped.
			if (service.pushMessages == null || service.pushMessages.size() <= 0) {

			} else {
				// If no TalreraService instance exists, the messages are dropped with no retry.
				if (TalreraService.instance != null) {
					TalreraService.instance.handleGetMyPushEvent(service.pushMessages);
				}
			}

			break;

		default:
			break;
		}
	}
}
