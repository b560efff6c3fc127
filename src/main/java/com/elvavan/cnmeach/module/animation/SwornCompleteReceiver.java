/*
 * Broadcast receiver bound to a NewAnimationActivity that compares each incoming intent's action
 * with Events.NOTIFY_UI_GET_SWORN_COMPLETE.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class SwornCompleteReceiver extends BroadcastReceiver {
    final NewAnimationActivity activity;

    SwornCompleteReceiver(NewAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        // Calling equals on the constant keeps a null action from throwing.
        if (Events.NOTIFY_UI_GET_SWORN_COMPLETE.equals(str)) {
        }
    }
}
