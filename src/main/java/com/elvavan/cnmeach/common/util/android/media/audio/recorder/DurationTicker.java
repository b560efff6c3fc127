/*
 * Each second, reports elapsedSeconds while a callback and recorder exist, then increments it and
 * reposts itself; ALAudioRecorder removes it on stop.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

class DurationTicker implements Runnable{
	final ALAudioRecorder recorder;
	DurationTicker(ALAudioRecorder recorder){
		this.recorder=recorder;
	}
	public void run(){
		if(recorder.callback!=null&&recorder.mediaRecorder!=null){
			recorder.callback.onDurationChanged(recorder.elapsedSeconds);
		}
		recorder.elapsedSeconds++;
		recorder.handler.postDelayed(this,1000);
	};
}
