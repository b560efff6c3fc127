/*
 * Implements press-and-hold voice recording for ChatRecordUtil. On ACTION_DOWN it shows the
 * indicator and notes the start time. If external storage is mounted, it creates a temp file under
 * App.AUDIO_PATH, starts a RecordingRunnable thread and points the recorder at that file; without
 * storage it shows a toast and sends uiHandler message 1. On ACTION_UP or ACTION_CANCEL it stops
 * the recorder and cancels pending message 2 on both handlers. Unless playback is in progress, it
 * then either sends message 3 to recordHandler or shows a too-short toast. Every event returns
 * false.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.File;

class RecordTouchListener implements View.OnTouchListener {
        final ChatRecordUtil recordUtil;

        RecordTouchListener(ChatRecordUtil chatRecordUtil) {
            recordUtil = chatRecordUtil;
        }

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            	recordUtil.setIndicatorVisible(true);
            	// uiHandler message 0 is sent before the storage check, so it goes out even when
            	// recording cannot start.
            	recordUtil.uiHandler.sendEmptyMessage(0);

				recordUtil.startTime = System.currentTimeMillis();// 取得开始录音的时刻

                if (!Environment.getExternalStorageState().equals(
                        android.os.Environment.MEDIA_MOUNTED)) {
                    try {
                        ToastManager.getInstance().showCenterToast(recordUtil.context.getResources().getString(R.string.string_no_sd_memory_card));
                        recordUtil.uiHandler.sendEmptyMessage(1);
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // outputFile and audioDir name the same directory; either check creates it
                        // if it is missing.
                        recordUtil.outputFile = new File(App.AUDIO_PATH);
                        if (!recordUtil.outputFile.exists()) {
                            recordUtil.outputFile.mkdirs();
                        }

                        // Cleared first so that if temp-file creation throws, recordFile stays
                        // null and RecordHandler skips the duration step.
                        recordUtil.recordFile = null;

			String audioDirPath = App.AUDIO_PATH;
			File audioDir = new File(audioDirPath);
			if (!audioDir.exists()) {
				audioDir.mkdirs();
				Log.v(recordUtil.tag, "创建录音文件！" + audioDir.exists());
			}

                        // createTempFile picks a unique name in the directory, so earlier
                        // recordings are not overwritten.
                        recordUtil.recordFile = File
                                .createTempFile("videorecorder", ChatRecordUtil.nullValue,
                                        recordUtil.outputFile);
                        // The flag is false while the finger is down and is set true on release.
                        recordUtil.isRecording = false;
                        new Thread(new RecordingRunnable(RecordTouchListener.this)).start();
                        try {
							// A recorder failure is only logged; the touch handling continues.
							recordUtil.recorder.startRecording(recordUtil.recordFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (arg1.getAction() == MotionEvent.ACTION_UP || arg1.getAction() == MotionEvent.ACTION_CANCEL) {
				recordUtil.setIndicatorVisible(false);
				recordUtil.recorder.stopRecording();

                // Removing code 2 ends RecordHandler's amplitude polling loop.
                recordUtil.recordHandler.removeMessages(2);
                recordUtil.uiHandler.removeMessages(2);
                recordUtil.isCancelled = false;
                recordUtil.isRecording = true;
                // While playback is active, releasing only stops recording and sends nothing
                // further.
                if (recordUtil.isPlaying) {

                } else {
                    recordUtil.endTime = System.currentTimeMillis();// 取得结束录音的时刻
                    // Integer division of milliseconds means "greater than 1" requires at least
                    // 2000 ms; 1999 ms gives 1 and is treated as too short.
                    if ((recordUtil.endTime - recordUtil.startTime) / 1000 > 1) {
                        recordUtil.recordHandler.sendEmptyMessage(3);
                        // 录音时间大于1秒 显示时长,发送信息
                    } else {
						ToastManager.getInstance().showCenterToast(
								recordUtil.context.getResources().getString(R.string.string_record_less_time));
                        recordUtil.uiHandler.sendEmptyMessage(1);
                    }
                }
            }
            return false;
        }
    }
