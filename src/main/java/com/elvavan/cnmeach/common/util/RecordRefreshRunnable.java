/*
 * Reposts itself on recordHandler every 250 ms and does nothing else, until it is removed from
 * that handler.
 */
package com.elvavan.cnmeach.common.util;

class RecordRefreshRunnable implements Runnable {
	final ChatRecordUtil recordUtil;

	RecordRefreshRunnable(ChatRecordUtil recordUtil) {
		this.recordUtil = recordUtil;
	}

	public void run() {
		recordUtil.recordHandler.postDelayed(this, 250);
	}
}
