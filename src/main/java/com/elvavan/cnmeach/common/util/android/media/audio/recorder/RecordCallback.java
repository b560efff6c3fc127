/*
 * Receives ALAudioRecorder events: duration in seconds, peak amplitude, stop, error codes and
 * reaching the maximum duration.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

public interface RecordCallback {
	void onMaxDurationReached();

	void onAmplitudeChanged(int amplitude);

	void onDurationChanged(int seconds);
	
	void onRecordError(ALAudioRecorder.ALAudioRecordErroCode code);

	void onRecordStart();

	void onRecordStop();
}
