/*
 * Tandem-bicycle entrance for the left side of a chat. The starter puts the tandem picture into
 * the frame image and makes it visible, then hands the view and image to
 * ChatLeftShuangrencheAnimStarter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The tandem-bicycle entrance on the left side of a chat. */
public class ChatLeftShuangrencheAnimView extends VehicleAnimView {

	public ChatLeftShuangrencheAnimView(Context context) {
		super(context);
	}

	public ChatLeftShuangrencheAnimView(Context context, AttributeSet attrs) {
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
		// Needed each time: the constructor left the image GONE, and the starter moves this image
		// rather than vehicleView.
		image.setVisibility(VISIBLE);
		return new ChatLeftShuangrencheAnimStarter(this, image);
	}
}
