/*
 * Drives press-to-record voice input. initData or initThrowBallData attaches one of two touch
 * listeners to the given view; those listeners, RecordHandler and the timer runnables all hold
 * this instance and share its recording fields. sendVoiceFileScore reports a recorded file by
 * broadcast, and showIntensity redraws an eight-bar level meter.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.io.File;

public class ChatRecordUtil {
	static final String nullValue = null;
	private View touchView;
	private View indicatorView;
	String tag = "ChatRecordUtil";
	Handler uiHandler;
	Handler throwBallHandler;
	Context context;
	File recordFile;
	File outputFile;
	int recordTime;
	LinearLayout levelLayout;
	private int stateCode = 0;
	VideoRecorder recorder = new VideoRecorder();
	MediaPlayer mediaPlayer = null;
	long startTime = 0;
	long endTime = 0;
	boolean isRecording = false;
	boolean isCancelled = false;
	boolean isPlaying = false;

	public final int ACTION_EXECUTE_LAMP_ANIMATION = 1;
	public final int RECORDING_INTENSITY = 2;
	public final int RECORDING_FINISH = 3;

	/**
	 * Must run before any touch: it stores the views and handler and installs recordTouchListener.
	 */
	public void initData(Context context, View view, View indicatorView, LinearLayout levelLayout, Handler handler) {

		this.touchView = view;
		this.indicatorView = indicatorView;
		this.levelLayout = levelLayout;
		this.context = context;
		this.uiHandler = handler;
		this.touchView.setOnTouchListener(recordTouchListener);
	}

	/**
	 * Like initData, but installs throwTouchListener and creates throwBallHandler on the calling
	 * thread's looper.
	 */
	public void initThrowBallData(Context context, View view, View indicatorView, LinearLayout levelLayout, Handler handler) {

		this.touchView = view;
		this.indicatorView = indicatorView;
		this.levelLayout = levelLayout;
		this.context = context;
		this.uiHandler = handler;
		this.touchView.setOnTouchListener(throwTouchListener);
		this.throwBallHandler = new Handler();

	}

	/**
	 * Does nothing when no indicator view was given.
	 */
	void setIndicatorVisible(boolean visible) {
		if (null != indicatorView) {
			if (visible) {
				this.indicatorView.setVisibility(View.VISIBLE);
			} else {
				this.indicatorView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Field initializers run at construction, so both listeners exist before an init method
	 * attaches one.
	 */
	private View.OnTouchListener recordTouchListener = new RecordTouchListener(this);

	private View.OnTouchListener throwTouchListener = new VoiceRecordTouchListener(this);

	private final int timeoutMillis = 1000;

	private final int intervalMillis = 250;

	public void getVideoTime() {
		// Duration is computed asynchronously by the task; nothing is returned here.
		new AudioDurationTask(this).execute("");
	}

	/**
	 * With sending disabled, it posts what 4 to uiHandler and broadcasts nothing. Otherwise it
	 * broadcasts the path and recordFile's name, and without a recordFile both are sent empty.
	 * viewId comes from touchView's hash code, so an init method must have run.
	 */
	void sendVoiceFileScore(String filePath) {
		if (!App.isSendDataEnable()) {
			Message message = this.uiHandler.obtainMessage();
			message.what = 4;
			this.uiHandler.sendMessage(message);
		} else {

			String fileName = "";
			if (null != recordFile) {
				fileName = recordFile.getName();
			} else {
				filePath = "";
			}
			Intent intent = new Intent(Events.ACTION_REQUEST_SET_VOICE_FILE_SCORE);
			intent.putExtra("fileUrl", filePath);
			intent.putExtra("fileName", fileName);
			intent.putExtra("viewId", Math.abs(touchView.hashCode()) + "54321");
			this.context.sendBroadcast(intent);
		}

	}

	Handler recordHandler = new RecordHandler(this);

	Runnable intensityTask = new RecordTimerRunnable(this);
	int intensityScale = 40;

	private Runnable finishTask = new RecordRefreshRunnable(this);

	/**
	 * Rebuilds eight image views on each call. Bars 1 to intensity get hydrangea_speak_default and
	 * the rest hydrangea_speak_on, so intensity 3 gives three of the first and five of the second.
	 * Values of 0 or less, or 8 or more, make all bars alike.
	 */
	void showIntensity(int intensity) {
		if (levelLayout != null) {
			if (levelLayout.getChildCount() > 0)
				levelLayout.removeAllViews();
			for (int i = 1; i <= 8; i++) {
				ImageView imageView = new ImageView(context);

				LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lps.setMargins(5, 0, 5, 0);
				imageView.setLayoutParams(lps);
				levelLayout.addView(imageView);
				if (i <= intensity) {
					imageView.setBackgroundResource(R.drawable.hydrangea_speak_default);
				} else {
					imageView.setBackgroundResource(R.drawable.hydrangea_speak_on);
				}
			}
		}
	}

}
