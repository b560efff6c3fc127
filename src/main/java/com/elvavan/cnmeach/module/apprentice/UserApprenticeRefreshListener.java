/*
 * When App.isSendDataEnable() allows sending, a click shows progress, disables the refresh button
 * so it cannot be pressed again during the load, and calls loadData. Otherwise the click does
 * nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.App;

class UserApprenticeRefreshListener implements View.OnClickListener {
    private final UserApprenticeActivity activity;

    UserApprenticeRefreshListener(UserApprenticeActivity userApprenticeActivity) {
        this.activity = userApprenticeActivity;
    }

    @Override
    public void onClick(View v) {
        if (App.isSendDataEnable()) {
            activity.showLoadingProgress();
            activity.refreshButton.setEnabled(false);
            activity.loadData();
        }
    }
}
