/*
 * Sports-car entrance for the other user's side of a chat. It shows the same picture as the plaza
 * version but is played by its own starter, ChatLeftChaoPaoAnimStarter, with this view and the
 * hidden frame image.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavan.cnmeach.R;

/** The sports-car entrance on the left (other user's) side of a chat. */
public class ChatLeftChaoPaoAnimView extends VehicleAnimView {

	public ChatLeftChaoPaoAnimView(Context context) {
		super(context);
	}

	public ChatLeftChaoPaoAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	int vehicleImage() {
		return R.drawable.car_guangchang_icon_paoche;
	}

	@Override
	Runnable starter() {
		return new ChatLeftChaoPaoAnimStarter(this, image);
	}
}
