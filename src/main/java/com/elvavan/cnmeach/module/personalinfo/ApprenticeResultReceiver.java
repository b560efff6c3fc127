/*
 * A broadcast receiver that InputActivity2 registers to learn how an apprentice request ended. It
 * clears the loading spinner and then lets the activity read the intent.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands InputActivity2 the answer to an apprentice request (NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT). */
class ApprenticeResultReceiver extends BroadcastReceiver {

    final InputActivity2 activity;

    ApprenticeResultReceiver(InputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismissed first, so the spinner is gone whatever the reply says.
        activity.dismissLoadingProgress();
        activity.handleApprenticeResult(intent);
    }
}
