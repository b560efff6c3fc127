/*
 * Bicycle entrance for the left side of a chat. Each time it plays, the starter first loads the
 * bicycle picture into the frame image and shows it, then hands the view and that image to
 * ChatLeftDanCheAnimStarter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The bicycle entrance on the left side of a chat. */
public class ChatLeftDanCheAnimView extends VehicleAnimView {

	public ChatLeftDanCheAnimView(Context context) {
		super(context);
	}

	public ChatLeftDanCheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_danche;
	}

	@Override
	Runnable starter() {
		// This entrance moves the image itself, so it shows the vehicle.
		image.setImageResource(vehicleImage());
		// Visibility must be set before the starter is posted: the base constructor left the image
		// GONE.
		image.setVisibility(VISIBLE);
		return new ChatLeftDanCheAnimStarter(this, image);
	}
}
