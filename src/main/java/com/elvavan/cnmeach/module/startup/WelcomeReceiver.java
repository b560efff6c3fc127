/*
 * Clears any pending what-1 message on WelcomeActivity's handler when any registered navigation
 * broadcast arrives, whatever its action.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WelcomeReceiver extends BroadcastReceiver{
	private final WelcomeActivity activity;
	
	WelcomeReceiver(WelcomeActivity activity){
		this.activity = activity;
	}
	@Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        activity.handler.removeMessages(1);
    }
	
}
