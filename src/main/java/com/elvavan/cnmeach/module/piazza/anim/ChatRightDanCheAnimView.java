/*
 * Bicycle entrance for the user's own side of a chat. The starter loads the bicycle picture into
 * the frame image and makes it visible, then hands the view and image to
 * ChatRightDanCheAnimStarter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The bicycle entrance on the right side of a chat. */
public class ChatRightDanCheAnimView extends VehicleAnimView {

	public ChatRightDanCheAnimView(Context context) {
		super(context);
	}

	public ChatRightDanCheAnimView(Context context, AttributeSet attrs) {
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
		// The base constructor hid the image with GONE, so without this step the moved image would
		// not show.
		image.setVisibility(VISIBLE);
		return new ChatRightDanCheAnimStarter(this, image);
	}
}
