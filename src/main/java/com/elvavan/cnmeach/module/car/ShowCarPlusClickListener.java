/*
 * Click handler that passes its car to the adapter's showCarPlus when the bound view is tapped.
 */
package com.elvavan.cnmeach.module.car;

import android.view.View;

import net.dalrira.Car;

class ShowCarPlusClickListener implements View.OnClickListener {
	final DuimianF1Adapter adapter;
	final Car car;

	ShowCarPlusClickListener(DuimianF1Adapter adapter, Car car) {
		this.adapter = adapter;
		this.car = car;
	}

	@Override
	public void onClick(View v) {
		adapter.showCarPlus(this.car);
	}
}
