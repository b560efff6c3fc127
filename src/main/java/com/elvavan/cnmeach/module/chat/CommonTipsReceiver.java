/*
 * Receives the phrase-list answer for an AlwaysUseWord page, writes it into that page's
 * frequentWords list and has the page redraw it.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/** The recommended phrases (extra "tips") become the frequent words of the page. */
class CommonTipsReceiver extends BroadcastReceiver {
	final AlwaysUseWord activity;

	CommonTipsReceiver(AlwaysUseWord activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Dismissed first, so the wait ends even when the answer carries no list.
		activity.dismissLoadingProgress();
		ArrayList<String> tips = intent.getStringArrayListExtra("tips");
		// A null extra keeps the old phrases; an empty list clears them.
		if (tips != null) {
			activity.frequentWords.clear();
			activity.frequentWords.addAll(tips);
			activity.refreshFrequentWords();
		}
	}
}
