/*
 * Drives press-and-hold voice recording from touch events, with all state shared through
 * ChatRecordUtil. A press starts the recorder into a new temp file under App.AUDIO_PATH and
 * schedules intensityTask one second later. A release or cancel stops everything, then either
 * sends message 3 for a long enough clip or warns that it was too short.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

import java.io.File;

class VoiceRecordTouchListener implements View.OnTouchListener {
	final ChatRecordUtil recordUtil;

	VoiceRecordTouchListener(ChatRecordUtil recordUtil) {
		this.recordUtil = recordUtil;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			PlazaFragment.stopPlazaAudioPlay();

			recordUtil.setIndicatorVisible(true);
			recordUtil.uiHandler.sendEmptyMessage(0);
			recordUtil.startTime = System.currentTimeMillis();
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					ToastManager.getInstance().showCenterToast(
							recordUtil.context.getResources().getString(
									R.string.string_no_sd_memory_card));
					recordUtil.uiHandler.sendEmptyMessage(1);
					// With no mounted external storage it shows a warning and sends 1 without
					// starting the recorder.
					return false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					recordUtil.outputFile = new File(
							App.AUDIO_PATH);
					if (!recordUtil.outputFile.exists()) {
						recordUtil.outputFile.mkdirs();
					}
					recordUtil.recordFile = null;
					File file = new File(App.AUDIO_PATH);
					if (!file.exists()) {
						file.mkdirs();
						Log.v(recordUtil.tag, "创建录音文件！" + file.exists());
					}

					recordUtil.recordFile = File.createTempFile(
							"videorecorder", ChatRecordUtil.nullValue,
							recordUtil.outputFile);
					// isRecording is reset and any earlier intensityTask is removed before
					// starting, so only this press's timer is scheduled.
					recordUtil.isRecording = false;
					recordUtil.throwBallHandler
							.removeCallbacks(recordUtil.intensityTask);
					recordUtil.recorder.startRecording(recordUtil.recordFile);

					recordUtil.recordTime = 0;
					recordUtil.isCancelled = true;
					recordUtil.throwBallHandler.postDelayed(recordUtil.intensityTask, 1000);
					recordUtil.recordHandler.sendEmptyMessage(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {

			recordUtil.throwBallHandler
					.removeCallbacks(recordUtil.intensityTask);
			recordUtil.setIndicatorVisible(false);
			recordUtil.recorder.stopRecording();

			recordUtil.recordHandler.removeMessages(2);
			recordUtil.uiHandler.removeMessages(2);
			recordUtil.isCancelled = false;
			recordUtil.isRecording = true;

			// isPlaying being true means the timer already reached its limit and sent 3, so
			// nothing more is sent here.
			if (!recordUtil.isPlaying) {
				recordUtil.endTime = System.currentTimeMillis();
				// Time is counted in whole seconds, truncated. A 1.9 s hold gives 1 and is too
				// short, while a 2.0 s hold gives 2 and is sent.
				long recordTime = (recordUtil.endTime - recordUtil.startTime) / 1000;
				if (recordTime > 1) {
					recordUtil.recordHandler.sendEmptyMessage(3);
				} else {
					ToastManager.getInstance().showCenterToast(
							recordUtil.context.getResources().getString(
									R.string.string_record_less_time));
					recordUtil.uiHandler.sendEmptyMessage(1);
				}
			}
		}
		// Returning false lets the view's own touch handling see each event too.
		return false;
	}
}
