/*
 * Broadcast receiver that forwards every intent it receives to service.onBroadcastReceived,
 * ignoring the context and the intent's action and extras.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceBroadcastReceiver extends BroadcastReceiver {
    final TalreraService service;

    ServiceBroadcastReceiver(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        service.onBroadcastReceived();
    }
}
