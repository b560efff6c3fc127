/*
 * Handler that broadcasts ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT through the settings activity for
 * every message it receives, whatever its what value.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.common.entity.Events;

class UnbindBroadcastHandler extends Handler {
    final SystemSettingActivity activity;

    UnbindBroadcastHandler(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(Events.ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT);
        this.activity.sendBroadcast(intent);
    }
}
