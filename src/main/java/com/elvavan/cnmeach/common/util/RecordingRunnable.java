/*
 * Counts a recording's seconds in a blocking loop that sleeps one second per tick. Each tick goes
 * to uiHandler as message 2 with the count in arg1.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Message;

class RecordingRunnable implements Runnable {
	final RecordTouchListener holder;

	RecordingRunnable(RecordTouchListener holder) {
		this.holder = holder;
	}

	public void run() {
		if (!holder.recordUtil.isCancelled) {
			holder.recordUtil.isCancelled = !holder.recordUtil.isCancelled;
			holder.recordUtil.isPlaying = false;
			holder.recordUtil.recordHandler.sendEmptyMessage(2);
		}

		// The loop runs intensityScale + 1 times, sending 0 through intensityScale. isRecording
		// acts as a stop flag and is cleared when the loop sees it.
		for (int i = 0; i <= holder.recordUtil.intensityScale; i++) {
			if (holder.recordUtil.isRecording) {
				holder.recordUtil.isRecording = false;
				break;
			}
			try {
				// At the last tick the loop itself stops the recorder, sets isPlaying and sends
				// message 3.
				if (i == holder.recordUtil.intensityScale) {

					holder.recordUtil.recorder.stopRecording();
					holder.recordUtil.isPlaying = true;
					holder.recordUtil.recordHandler.sendEmptyMessage(3);
					holder.recordUtil.recordHandler.removeMessages(2);
					holder.recordUtil.uiHandler.removeMessages(2);
					holder.recordUtil.isCancelled = false;
				}

				Message message = holder.recordUtil.uiHandler
						.obtainMessage();
				message.what = 2;
				message.arg1 = i;
				holder.recordUtil.uiHandler.sendMessage(message);
				Thread.sleep(1000);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
