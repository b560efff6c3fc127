/*
 * Plaza luxury-car entrance: the base stage shows the luxury-car picture, and HaoCheAnimStarter
 * plays it with this view and the stage's hidden frame image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The luxury-car entrance on the plaza. */
public class HaoCheAnimView extends VehicleAnimView {

	public HaoCheAnimView(Context context) {
		super(context);
	}

	public HaoCheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_haoche;
	}

	@Override
	Runnable starter() {
		return new HaoCheAnimStarter(this, image);
	}
}
