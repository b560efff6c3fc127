/*
 * When App.isSendDataEnable() allows sending, a click shows progress, disables the ungraduated
 * refresh button so it cannot be pressed again during the load, and reloads ungraduated
 * apprentices. Otherwise the click does nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.App;

class MyApprenticesRefreshListener implements View.OnClickListener {
    private final MyApprenticesActivity activity;

    MyApprenticesRefreshListener(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onClick(View v) {
        if (App.isSendDataEnable()) {
            activity.showLoadingProgress();
            activity.ungraduatedRefreshButton.setEnabled(false);
            activity.loadUngraduatedApprentices();
        }
    }
}
