/*
 * The owner-card step after a ball is picked up. It reuses the stage: the starter puts the
 * anim_frame_one picture into the frame image and shows it, then PickThrowBallUserinfoAnimStarter
 * plays the card with this view and that image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The ball owner's card shown after a pick-up. */
public class PickThrowBallShowUserinfoAnimView extends VehicleAnimView {

	public PickThrowBallShowUserinfoAnimView(Context context) {
		super(context);
	}

	public PickThrowBallShowUserinfoAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.anim_frame_one;
	}

	@Override
	Runnable starter() {
		// This entrance moves the image itself, so it shows the vehicle.
		image.setImageResource(vehicleImage());
		image.setVisibility(VISIBLE);
		return new PickThrowBallUserinfoAnimStarter(this, image);
	}
}
