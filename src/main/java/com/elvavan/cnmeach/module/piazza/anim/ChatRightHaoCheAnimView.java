/*
 * Luxury-car entrance on the user's own side of a chat: the luxury-car picture on the base stage,
 * played by ChatRightHaoCheAnimStarter with this view and the frame image, which stays hidden.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The luxury-car entrance on the right side of a chat. */
public class ChatRightHaoCheAnimView extends VehicleAnimView {

	public ChatRightHaoCheAnimView(Context context) {
		super(context);
	}

	public ChatRightHaoCheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_haoche;
	}

	@Override
	Runnable starter() {
		return new ChatRightHaoCheAnimStarter(this, image);
	}
}
