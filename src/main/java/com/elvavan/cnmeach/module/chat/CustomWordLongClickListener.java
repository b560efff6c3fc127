/*
 * Holds the row position of one of the user's phrases and, on a long press, hands the phrase at
 * that position to AlwaysUseWord.confirmDelete.
 */
package com.elvavan.cnmeach.module.chat;

import android.view.View;

/** A long press on the user's own phrase offers to delete it. */
class CustomWordLongClickListener implements View.OnLongClickListener {
	final AlwaysUseWord activity;
	final int position;

	CustomWordLongClickListener(AlwaysUseWord activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		AlwaysUseWord.confirmDelete(activity, activity.approachedTerms.get(position));
		// Returning true consumes the press, so no ordinary click follows it.
		return true;
	}
}
