/*
 * Plaza sports-car entrance: the base stage shows the sports-car picture, and the starter gets
 * this view and the stage's hidden frame image and plays the ride.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The sports-car entrance on the plaza. */
public class ChaoPaoAnimView extends VehicleAnimView {

	public ChaoPaoAnimView(Context context) {
		super(context);
	}

	public ChaoPaoAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_paoche;
	}

	@Override
	Runnable starter() {
		// Built anew on each startAnim, because VehicleAnimView asks for a starter every time it
		// plays.
		return new ChaoPaoAnimStarter(this, image);
	}
}
