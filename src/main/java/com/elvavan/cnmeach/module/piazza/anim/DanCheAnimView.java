/*
 * Plaza bicycle entrance: the bicycle picture on the base stage, played by DanCheAnimStarter. That
 * starter gets only this view, not the frame image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The bicycle entrance on the plaza. */
public class DanCheAnimView extends VehicleAnimView {

	public DanCheAnimView(Context context) {
		super(context);
	}

	public DanCheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_danche;
	}

	@Override
	Runnable starter() {
		return new DanCheAnimStarter(this);
	}
}
