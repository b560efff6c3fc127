/*
 * On the picker's confirm, copies the two wheel choices into the app settings and into
 * SettingSilentPeriod's static defaults. The choices are the ones the start and end wheel
 * listeners keep on SettingSilentPeriod. It then saves the settings, updates the label and closes
 * the dialog.
 */
package com.elvavan.cnmeach.module.setting;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.account.AccountManager;

/**
 * Saves the quiet hours picked on the two wheels, shows them and closes the picker.
 */
class TimePickerConfirmListener implements DialogInterface.OnClickListener {
    final SettingSilentPeriod activity;
    final AlertDialogUtil dialog;

    TimePickerConfirmListener(SettingSilentPeriod settingSilentPeriod, AlertDialogUtil alertDialogUtil) {
        this.activity = settingSilentPeriod;
        this.dialog = alertDialogUtil;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        App.sysSettings.setStartTime(this.activity.selectedStartTime);
        App.sysSettings.setEndTime(this.activity.selectedEndTime);
        // The static defaults change too, so they match what was just saved.
        SettingSilentPeriod.defaultStartTime = this.activity.selectedStartTime;
        SettingSilentPeriod.defaultEndTime = this.activity.selectedEndTime;
        AccountManager.saveSystemSettings(App.sysSettings);
        // The label is the start, a dash, then the end; a start of 22 and an end of 7 shows
        // "22-7".
        this.activity.muteText.setText(this.activity.selectedStartTime + "-" + this.activity.selectedEndTime);
        this.dialog.dismissDialog();
    }
}
