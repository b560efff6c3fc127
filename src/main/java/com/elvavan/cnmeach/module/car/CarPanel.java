/*
 * Builds and shows a one-button dialog with a car's stats formatted into car_panel_text; both rank
 * adapters use it for car taps.
 */
package com.elvavan.cnmeach.module.car;

import android.content.Context;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

import net.dalrira.Car;

/** The "car plus" panel of a car row: the car's name, level, speed and mileage in a dialog. */
final class CarPanel {

    /**
     * Holds only a static helper, so no instances are made.
     */
    private CarPanel() {
    }

    static AlertDialogUtil show(Context context, Car car) {
        String text = context.getString(R.string.car_panel_text, car.getcLevel(), car.getcSpeed(), car.getcMileage());
        AlertDialogUtil dialog = new AlertDialogUtil(context, true, true, car.getcName(), text);
        dialog.setCentralButtonName(context.getString(R.string.car_panel_close));
        dialog.showDialog();
        // Returned already shown, so a caller can keep it and dismiss it later.
        return dialog;
    }
}
