/*
 * Handles the greeting page's buttons. The next-list button asks the service for new greetings;
 * any other clicked view cancels and closes the page.
 */
package com.elvavan.cnmeach.module.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

/** Back closes the page with no word; "next" asks for another set of greetings. */
class AccostedAssistantClickListener implements View.OnClickListener {
	final AccostedAssistantActivity activity;

	AccostedAssistantClickListener(AccostedAssistantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_get_next_list) {
			// When App.isSendDataEnable is false, the tap does nothing: no progress and no
			// request.
			if (App.isSendDataEnable()) {
				activity.showLoadingProgress();
				activity.sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_STRIKE_TIPS));
			}
		} else {
			// RESULT_CANCELED tells ChatMain that nothing was picked, so the input is left alone.
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
