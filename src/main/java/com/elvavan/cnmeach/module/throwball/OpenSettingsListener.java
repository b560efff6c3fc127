/*
 * Opens the system Settings screen with the standard ACTION_SETTINGS intent, started from the map
 * activity with no result expected back.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 用于打开系统设置界面
 */
class OpenSettingsListener implements View.OnClickListener {
    ThrowBallMapActivity activity;

    OpenSettingsListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
    }
}
