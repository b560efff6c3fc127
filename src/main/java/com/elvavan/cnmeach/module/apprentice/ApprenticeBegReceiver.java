/*
 * Routes broadcasts to the apprentice beg activity: after its loading progress is hidden, the
 * intent goes to the list, result or count handler that matches its action.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class ApprenticeBegReceiver extends BroadcastReceiver {
    final TheApprenticeBegActivity activity;

    ApprenticeBegReceiver(TheApprenticeBegActivity theApprenticeBegActivity) {
        this.activity = theApprenticeBegActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Progress is dismissed for every non-null intent before the action is matched, so an
            // action outside the three handled ones still hides it.
            this.activity.dismissLoadingProgress();
            if (action.equals(Events.NOTIFY_UI_GET_THE_APPRENTICE_BEG_LIST)) {
                this.activity.handleRequestList(intent);
            } else if (action.equals(Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT)) {
                this.activity.handleRequestResult(intent);
            } else if (action.equals(Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED)) {
                this.activity.handleRequestCount(intent);
            }
        }
    }
}
