/*
 * Copies the start wheel's chosen hour into SettingSilentPeriod, where TimePickerConfirmListener
 * later reads it to save and show the quiet hours.
 */
package com.elvavan.cnmeach.module.setting;

import com.elvavan.cnmeach.common.util.callback.WheelChangedListener;
import com.elvavan.cnmeach.common.view.WheelView;

/**
 * Keeps the start hour chosen on the quiet-hours start wheel.
 */
class StartTimeWheelListener implements WheelChangedListener {
    final SettingSilentPeriod activity;

    StartTimeWheelListener(SettingSilentPeriod settingSilentPeriod) {
        this.activity = settingSilentPeriod;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the wheel's index into the activity's hours array, so it must lie within
        // that array.
        this.activity.selectedStartTime = this.activity.hours[newValue];
    }
}
