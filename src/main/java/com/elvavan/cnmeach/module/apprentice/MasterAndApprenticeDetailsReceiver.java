/*
 * Broadcast receiver that turns result events for the details screen into activity calls. For each
 * non-null intent it first hides the loading progress. It then matches the action against five
 * Events constants: master information, apprentice information, graduation result, fire-apprentice
 * result and fire-master result. A match passes the intent to the handler for that event.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

class MasterAndApprenticeDetailsReceiver extends BroadcastReceiver {
    private final MasterAndApprenticeDetailsActivity activity;

    MasterAndApprenticeDetailsReceiver(MasterAndApprenticeDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String keyAction = intent.getAction();
        // Progress is hidden before any matching, so an action that matches none of the five
        // constants still clears the loading indicator.
        activity.dismissLoadingProgress();
        if (keyAction.equals(Events.NOTIFY_UI_GET_MY_MASTER_INFORMATION)) {
            activity.handleMyMasterInformation(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_GET_MY_APPRENTICE_INFORMATION)) {
            activity.handleMyApprenticeInformation(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT)) {
            activity.handleApprenticeToGraduateResult(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_FIRE_APPRENTICE_RESULT)) {
            activity.handleFireApprenticeResult(intent);
        } else if (keyAction.equals(Events.NOTIFY_UI_FIRE_MASTER_RESULT)) {
            activity.handleFireMasterResult(intent);
        }
    }
}
