/*
 * Receiver that forwards apprentice-list, fire-apprentice and graduation results to
 * MyApprenticesActivity, choosing the handler by intent action and passing the intent on.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class MyApprenticesReceiver extends BroadcastReceiver {
    private final MyApprenticesActivity activity;

    MyApprenticesReceiver(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String keyAction = intent.getAction();
        // isDataReceive is set for any non-null intent before the action is matched, so even an
        // unmatched action marks data as received.
        activity.isDataReceive = true;
        if (keyAction.equals(Events.NOTIFY_UI_GET_MY_APPRENTICE_LIST)) {
            activity.handleApprenticeList(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_FIRE_APPRENTICE_RESULT)) {
            activity.handleFireApprenticeResult(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT)) {
            activity.handleApprenticeToGraduateResult(intent);
        }
    }
}
