/*
 * Click listener base that forwards a click to onSingleClick only if the last forwarded one was
 * long enough ago, so quick repeat taps act once.
 */
package com.elvavan.cnmeach.common.util.alutils;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
	private long lastAcceptedTime;
	private long lastClickTime;
	
	@Override
	public void onClick(View view) {
		this.handleClick(view);
	}

	// Clicks within 500 ms of the last accepted one are ignored
	private synchronized void handleClick(View view) {
		// Every click is timed, but lastAcceptedTime moves only when a click is accepted: with one
		// accepted at 1000, taps at 1400 and 1500 are dropped and one at 1501 passes.
		lastClickTime = System.currentTimeMillis();
		if (lastAcceptedTime == 0) {
			this.onSingleClick(view);
			lastAcceptedTime = lastClickTime;
		} else if (lastClickTime - lastAcceptedTime > 500) {
			this.onSingleClick(view);
			lastAcceptedTime = lastClickTime;
		}
	}
	
	public abstract void onSingleClick(View view);
}
