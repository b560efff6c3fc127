/*
 * Returns the greeting at a fixed list position through AccostedAssistantActivity.deliverWord.
 */
package com.elvavan.cnmeach.module.chat;

import android.view.View;

/** A tap on a greeting returns it. */
class AccostedWordClickListener implements View.OnClickListener {
	final AccostedAssistantActivity activity;
	final int position;

	AccostedWordClickListener(AccostedAssistantActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The word is read from activity.words at tap time, so it is whatever sits at that
		// position then.
		AccostedAssistantActivity.deliverWord(activity, activity.words.get(position));
	}
}
