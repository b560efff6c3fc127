/*
 * Registered by MyPushService for the unbind action. On that action it calls stopMyPush, which
 * removes callbacks, marks push off and unregisters this receiver.
 */
package com.elvavan.cnmeach.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class StopPushReceiver extends BroadcastReceiver {
	final MyPushService service;

	StopPushReceiver(MyPushService service) {
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {
		if (Events.ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT.equals(intent.getAction())){
			service.stopMyPush();
		}
			
	}
}
