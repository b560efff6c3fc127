/*
 * Gets the wheel along with its old and new value, so one listener can serve several wheels.
 */
package com.elvavan.cnmeach.common.util.callback;

import com.elvavan.cnmeach.common.view.WheelView;

/**
 * Hears a WheelView's current item change.
 */
public interface WheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
