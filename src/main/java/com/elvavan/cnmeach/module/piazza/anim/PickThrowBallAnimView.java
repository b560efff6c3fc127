/*
 * Ball pick-up effect on the throw-ball map, built on the vehicle stage. Each time it plays, the
 * starter puts the anim_frame_one picture into the frame image and shows it, then hands it to
 * PickThrowBallAnimStarter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The picked-up ball growing in on the throw-ball map. */
public class PickThrowBallAnimView extends VehicleAnimView {

	public PickThrowBallAnimView(Context context) {
		super(context);
	}

	public PickThrowBallAnimView(Context context, AttributeSet attrs) {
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
		// The image is GONE from the constructor, so showing it here is what makes the growing
		// ball visible.
		image.setVisibility(VISIBLE);
		return new PickThrowBallAnimStarter(this, image);
	}
}
