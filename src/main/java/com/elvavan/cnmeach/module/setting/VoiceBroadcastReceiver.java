/*
 * Receiver for the voice-broadcast setting screen. Every broadcast hides the loading progress.
 * Only a privacy-status success flips App.sysSettings' newvoice flag and redraws the setting.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

class VoiceBroadcastReceiver extends BroadcastReceiver {
    final VoiceBroadCastSettingActivity activity;

    VoiceBroadcastReceiver(VoiceBroadCastSettingActivity voiceBroadCastSettingActivity) {
        this.activity = voiceBroadCastSettingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.dismissLoadingProgress();
        // Other actions only dismiss the progress and leave the setting as it was.
        if (intent.getAction().equals(Events.NOTIFY_UI_SET_PRIVACY_STATUS_SUCCESS)) {
            // The flag is inverted locally rather than read from the intent, so each success
            // broadcast flips it exactly once.
            if (App.sysSettings.isNewvoice()) {
                App.sysSettings.setNewvoice(false);
            } else {
                App.sysSettings.setNewvoice(true);
            }
            this.activity.refreshVoiceSetting();
        }
    }
}
