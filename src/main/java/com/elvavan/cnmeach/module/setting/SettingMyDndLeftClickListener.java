/*
 * Holds the SettingMyDnd screen it was built with and finishes that screen when the title bar's
 * left button is tapped.
 */
package com.elvavan.cnmeach.module.setting;

import android.view.View;

/**
 * The title bar's left button on the do-not-disturb screen: closes it.
 */
class SettingMyDndLeftClickListener implements View.OnClickListener {
    final SettingMyDnd activity;

    SettingMyDndLeftClickListener(SettingMyDnd settingMyDnd) {
        this.activity = settingMyDnd;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
