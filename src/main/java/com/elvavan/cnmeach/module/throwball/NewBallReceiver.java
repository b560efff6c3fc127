/*
 * Calls the map activity's refreshNewBallTip for every broadcast it receives, without reading the
 * intent. It holds the activity it was built with for its whole life.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the map's unread-ball badge when a new ball arrives (NEW_BALL_ACTION).
 */
class NewBallReceiver extends BroadcastReceiver {
    final ThrowBallMapActivity activity;

    NewBallReceiver(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshNewBallTip();
    }
}
