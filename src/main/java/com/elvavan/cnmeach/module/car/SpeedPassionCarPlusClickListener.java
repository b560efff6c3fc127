/*
 * Click handler that passes its car to the speed-passion adapter's showCarPlus when the bound view
 * is tapped.
 */
package com.elvavan.cnmeach.module.car;

import android.view.View;

import net.dalrira.Car;

class SpeedPassionCarPlusClickListener implements View.OnClickListener {

	final SpeedPassionAdapter adapter;
	final Car car;

	SpeedPassionCarPlusClickListener(SpeedPassionAdapter adapter, Car car) {
		this.adapter = adapter;
		this.car = car;
	}

	@Override
	public void onClick(View arg0) {
		adapter.showCarPlus(this.car);

	}
}
