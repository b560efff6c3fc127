/*
 * Receives the version-check result for AboutActivity: it hides the activity's spinner on any
 * delivery, then passes the int extra "result" to handleUpdateResult.
 */
package com.elvavan.cnmeach.module.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class UpdateResultReceiver extends BroadcastReceiver {
    final AboutActivity activity;

    UpdateResultReceiver(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.dismissLoadingProgress();
        String action = intent.getAction();
        if (action != null && action.equals(Events.NOTIFY_UI_GET_CHECK_VERSION_UPDATE_RESULT)) {
            // A missing extra reads as 0, which AboutActivity treats as already latest and answers
            // with that dialog.
            int result = intent.getIntExtra("result", 0);

            activity.handleUpdateResult(result);
        }
    }
}
