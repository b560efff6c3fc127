/*
 * On a MediaRecorder error, ends the recording through stopRecording and then reports the unknown
 * error code. The callback therefore first gets the stop or error event from stopRecording, then
 * this one.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

import android.media.MediaRecorder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener{
	final ALAudioRecorder recorder;
	RecorderErrorListener(ALAudioRecorder recorder){
		this.recorder=recorder;
	}
	public void onError(MediaRecorder mediaRecorder,int what,int extra){
		recorder.stopRecording();
		if(recorder.callback!=null){
			recorder.callback.onRecordError(ALAudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
		}
	}
}
