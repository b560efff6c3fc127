/*
 * Tandem-bicycle entrance for the user's own side of a chat. The starter first gives the frame
 * image the tandem picture and shows it, then hands the view and image to
 * ChatRightShuangrencheAnimStarter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The tandem-bicycle entrance on the right side of a chat. */
public class ChatRightShuangrencheAnimView extends VehicleAnimView {

	public ChatRightShuangrencheAnimView(Context context) {
		super(context);
	}

	public ChatRightShuangrencheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_shuangren;
	}

	@Override
	Runnable starter() {
		// This entrance moves the image itself, so it shows the vehicle.
		image.setImageResource(vehicleImage());
		// The image starts GONE from the base constructor; it has to be visible before the posted
		// starter moves it.
		image.setVisibility(VISIBLE);
		return new ChatRightShuangrencheAnimStarter(this, image);
	}
}
