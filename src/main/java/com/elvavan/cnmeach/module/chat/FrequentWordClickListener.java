/*
 * Bound to one row of recommended phrases. The stored position is read from frequentWords only
 * when the row is tapped, so the list must still hold that index.
 */
package com.elvavan.cnmeach.module.chat;

import android.view.View;

/** A tap on a recommended phrase returns it. */
class FrequentWordClickListener implements View.OnClickListener {
	final AlwaysUseWord activity;
	final int position;

	FrequentWordClickListener(AlwaysUseWord activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AlwaysUseWord.deliverWord(activity, activity.frequentWords.get(position));
	}
}
