/*
 * Luxury-car entrance on the other user's side of a chat: the base stage shows the luxury-car
 * picture, and ChatLeftHaoCheAnimStarter plays it with this view and the still-hidden frame image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The luxury-car entrance on the left side of a chat. */
public class ChatLeftHaoCheAnimView extends VehicleAnimView {

	public ChatLeftHaoCheAnimView(Context context) {
		super(context);
	}

	public ChatLeftHaoCheAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_haoche;
	}

	@Override
	Runnable starter() {
		return new ChatLeftHaoCheAnimStarter(this, image);
	}
}
