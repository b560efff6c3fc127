/*
 * A broadcast receiver that InputActivity registers to learn how an apprentice request ended. It
 * clears the loading spinner and then lets the activity read the intent.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands InputActivity the answer to an apprentice request (NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT). */
class ApprenticeReplyReceiver extends BroadcastReceiver {

    final InputActivity activity;

    ApprenticeReplyReceiver(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dismissed first, so the spinner is gone whatever the reply says.
        activity.dismissLoadingProgress();
        activity.handleApprenticeResult(intent);
    }
}
