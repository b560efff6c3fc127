/*
 * When App.isSendDataEnable() allows sending, a click shows progress, disables the graduated
 * refresh button so it cannot be pressed again during the load, and reloads graduated apprentices.
 * Otherwise the click does nothing.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.App;

class MyApprenticesSendClickListener implements View.OnClickListener {
    private final MyApprenticesActivity activity;

    MyApprenticesSendClickListener(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onClick(View v) {
        if (App.isSendDataEnable()) {
            activity.showLoadingProgress();
            activity.graduatedRefreshButton.setEnabled(false);
            activity.loadGraduatedApprentices();
        }
    }
}
