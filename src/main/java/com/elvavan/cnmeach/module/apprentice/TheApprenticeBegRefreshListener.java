/*
 * When App.isSendDataEnable() allows sending, a click shows progress, disables the refresh button
 * so it cannot be pressed again during the load, and reloads the requests through loadRequests.
 * Otherwise the click does nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.App;

class TheApprenticeBegRefreshListener implements View.OnClickListener {
    private final TheApprenticeBegActivity activity;

    TheApprenticeBegRefreshListener(TheApprenticeBegActivity theApprenticeBegActivity) {
        this.activity = theApprenticeBegActivity;
    }

    @Override
    public void onClick(View v) {
        if (App.isSendDataEnable()) {
            activity.showLoadingProgress();
            activity.refreshButton.setEnabled(false);
            activity.loadRequests();
        }
    }
}
