/*
 * Reloads PersonalTitleActivity's titles on every broadcast it receives, ignoring the intent's
 * action and extras. Which actions reach it depends only on the filter it is registered with.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Reloads PersonalTitleActivity's list when the titles were set (NOTIFY_UI_SET_TITLES_RESULT). */
class TitlesResultReceiver extends BroadcastReceiver {

    final PersonalTitleActivity activity;

    TitlesResultReceiver(PersonalTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadTitles();
    }
}
