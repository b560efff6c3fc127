/*
 * Stops the recording on every info event, whatever its code. For the max-duration code it also
 * reports onMaxDurationReached after the stop event that stopRecording sends.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener{
	final ALAudioRecorder recorder;
	RecorderInfoListener(ALAudioRecorder recorder){
		this.recorder=recorder;
	}
	public void onInfo(MediaRecorder mediaRecorder,int what,int extra){
		recorder.stopRecording();
		switch(what){
		case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
			if(recorder.callback!=null){
				recorder.callback.onMaxDurationReached();
				break;
			}
		}
	}
}
