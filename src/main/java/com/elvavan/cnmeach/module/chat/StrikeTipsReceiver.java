/*
 * Receives the greeting list for an AccostedAssistantActivity page, writes it into that page's
 * words list and has the page redraw it.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/** The greetings that arrive (extra "tips") replace the list on the page. */
class StrikeTipsReceiver extends BroadcastReceiver {
	final AccostedAssistantActivity activity;

	StrikeTipsReceiver(AccostedAssistantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Dismissed first, so the wait ends even when no list arrives.
		activity.dismissLoadingProgress();
		ArrayList<String> tips = intent.getStringArrayListExtra("tips");
		// A null extra keeps the old greetings; an empty list clears them.
		if (tips != null) {
			activity.words.clear();
			activity.words.addAll(tips);
			activity.refreshWordList();
		}
	}
}
