/*
 * Receives system broadcasts and routes each one through handleConnectionEvent, which may start
 * MyPushService.
 */
package com.elvavan.cnmeach.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ALConnectionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		handleConnectionEvent(context, intent);
	}

	/**
	 * Only a boot-completed broadcast starts MyPushService; connectivity changes are received but
	 * not acted on.
	 */
	private void handleConnectionEvent(Context context, Intent intent) {

		// A null intent is ignored, but the action itself is compared with equals, so a non-null
		// action is assumed.
		if (intent != null) {
			if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

				startPushService(context);

			} else if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
			}

		}
	}

	private void startPushService(Context context) {
		Intent intent = new Intent();
		// Explicit component intent, so the service starts without needing an intent filter.
		intent.setClass(context, MyPushService.class);
		context.startService(intent);
	}
}
