/*
 * Bound to one row of the user's own phrases. The position is looked up in approachedTerms only
 * when the row is tapped, so it always reads the list's current content at that index.
 */
package com.elvavan.cnmeach.module.chat;

import android.view.View;

/** A tap on the user's own phrase returns it. */
class CustomWordClickListener implements View.OnClickListener {
	final AlwaysUseWord activity;
	final int position;

	CustomWordClickListener(AlwaysUseWord activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AlwaysUseWord.deliverWord(activity, activity.approachedTerms.get(position).getBody());
	}
}
