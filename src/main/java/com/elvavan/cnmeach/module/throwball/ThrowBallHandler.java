/*
 * Handles messages with what 1 that carry a picked String in obj. An arg1 of 19 sets the price,
 * and any other arg1 sets the people count. Each branch updates the matching text, colour, check
 * icon and box background on the activity. refreshThrowButton then re-evaluates the throw button,
 * and messages with other what values are ignored.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.R;

class ThrowBallHandler extends Handler {
	final NewThrowBallIndexActivity1 activity;

	ThrowBallHandler(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
		activity = newThrowBallIndexActivity1;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (msg.arg1 == 19) {
				activity.selectedPrice = (String) msg.obj;
				activity.freeCoinIcon.setImageResource(R.drawable.free_yinbi_no_active);
				activity.priceText.setText(activity.selectedPrice
						+ activity.getString(R.string.string_yuanbao));
				activity.priceText.setTextColor(activity.getResources().getColor(
						R.color.new_tab_checked));
				activity.priceCheckIcon.setVisibility(View.VISIBLE);
				activity.setBackgroundRes(R.id.btn_will,
						R.drawable.hydrangea_square_box_ok);
				// Picking a price clears freeBallOption, so the free ball choice is dropped once a
				// price is chosen.
				activity.freeBallOption = null;
			} else {
				activity.selectedPeopleCount = (String) msg.obj;
				activity.peopleCountText.setText(activity.selectedPeopleCount
						+ activity.getString(R.string.string_people));
				activity.peopleCountText.setTextColor(activity.getResources().getColor(
						R.color.new_tab_checked));
				activity.peopleCheckIcon.setVisibility(View.VISIBLE);
				activity.setBackgroundRes(R.id.btn_choose_counts,
						R.drawable.hydrangea_rectangle_box_ok);
			}
			activity.refreshThrowButton();
			break;
		}
	}
}
