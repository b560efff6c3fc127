/*
 * A title-bar screen with three rows, each of which starts its own settings activity; the activity
 * itself is the click listener for all three.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

/**
 * The system settings screen: opens the do-not-disturb, silent period and background music
 * settings.
 */
public class SystemSetting extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.system_setting);
        setCenterTextViewMessage(R.string.string_system_setting_title);
        hideRightButton(true);
        setFinishActivityRequest(true);
        // All three rows share this activity as listener, and onClick routes them by view id.
        findViewById(R.id.system_setting_dnd).setOnClickListener(this);
        findViewById(R.id.system_setting_silent_period).setOnClickListener(this);
        findViewById(R.id.system_setting_bgm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.system_setting_dnd) {
            startActivity(new Intent(this, SettingMyDnd.class));
        } else if (id == R.id.system_setting_silent_period) {
            startActivity(new Intent(this, SettingSilentPeriod.class));
        } else if (id == R.id.system_setting_bgm) {
            startActivity(new Intent(this, BgmSettingActivity.class));
        } else {
            // Any other view id is passed on to TitleBarActivity's onClick.
            super.onClick(v);
        }
    }
}
