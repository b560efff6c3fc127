/*
 * SUV entrance: on top of the base stage it adds two wheel images pinned to the bottom-left and
 * bottom-right corners. The starter receives the car picture (vehicleView) and both wheels, so
 * SUVAnimStarter can move the car and the wheels separately.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;

/** The SUV entrance on the plaza: the car drives in, its two wheels spin off, then it drives out. */
public class SUVAnimView extends VehicleAnimView {

	/**
	 * Created after the base constructor has added its three children, so both wheels are drawn
	 * above the car, flash and frame image.
	 */
	final ImageView leftWheel;
	final ImageView rightWheel;

	public SUVAnimView(Context context) {
		this(context, null);
	}

	public SUVAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		leftWheel = wheel(context, Gravity.BOTTOM | Gravity.LEFT);
		rightWheel = wheel(context, Gravity.BOTTOM | Gravity.RIGHT);
	}

	/**
	 * Each call adds a new child to this FrameLayout, so it belongs in the constructor only; a
	 * second call would add a third wheel.
	 */
	private ImageView wheel(Context context, int gravity) {
		ImageView wheel = new ImageView(context);
		wheel.setImageResource(R.drawable.anim_frame_two);
		addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return wheel;
	}

	@Override
	int vehicleImage() {
		// Read by the base constructor before this class's fields exist, which is why it returns a
		// constant.
		return R.drawable.car_luxurycar_1;
	}

	@Override
	Runnable starter() {
		return new SUVAnimStarter(this, vehicleView, leftWheel, rightWheel);
	}
}
