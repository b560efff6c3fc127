/*
 * Counts recording seconds on throwBallHandler, reposting itself each second. Each count goes to
 * uiHandler as message 2 with the count in arg1.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Message;

class RecordTimerRunnable implements Runnable {
	final ChatRecordUtil recordUtil;

	RecordTimerRunnable(ChatRecordUtil recordUtil) {
		this.recordUtil = recordUtil;
	}

	public void run() {
		recordUtil.recordTime++;
		try {
			// At the limit it stops the recorder, sends message 3 and sets isPlaying, so the
			// touch-up path doesn't send 3 again. E.g. with intensityScale 60, the 60th tick stops
			// the recording.
			if (recordUtil.recordTime == recordUtil.intensityScale) {
				recordUtil.recorder.stopRecording();
				recordUtil.isPlaying = true;
				recordUtil.recordHandler.sendEmptyMessage(3);
				recordUtil.recordHandler.removeMessages(2);
				recordUtil.uiHandler.removeMessages(2);
				recordUtil.isCancelled = false;
				recordUtil.throwBallHandler
						.removeCallbacks(recordUtil.intensityTask);
			}
			Message message = recordUtil.uiHandler.obtainMessage();
			message.what = 2;
			message.arg1 = recordUtil.recordTime;
			recordUtil.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timer ends at the limit, where the recording was stopped.
		if (recordUtil.recordTime < recordUtil.intensityScale) {
			recordUtil.throwBallHandler.postDelayed(this, 1000);
		}
	}
}
