/*
 * Sports-car entrance for the user's own side of a chat: the same picture as the plaza and
 * left-side versions, played by ChatRightChaoPaoAnimStarter with this view and the stage's hidden
 * frame image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The sports-car entrance on the right (own) side of a chat. */
public class ChatRightChaoPaoAnimView extends VehicleAnimView {

	public ChatRightChaoPaoAnimView(Context context) {
		super(context);
	}

	public ChatRightChaoPaoAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_paoche;
	}

	@Override
	Runnable starter() {
		return new ChatRightChaoPaoAnimStarter(this, image);
	}
}
