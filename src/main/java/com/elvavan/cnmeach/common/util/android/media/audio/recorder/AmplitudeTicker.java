/*
 * Every 250 ms, while a callback and a recorder both exist, reports the recorder's peak amplitude
 * since the previous call, then reposts itself.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

class AmplitudeTicker implements Runnable{
	final ALAudioRecorder recorder;
	AmplitudeTicker(ALAudioRecorder recorder){
		this.recorder=recorder;
	}
	public void run(){
		if(recorder.callback!=null&&recorder.mediaRecorder!=null){
			recorder.callback.onAmplitudeChanged((recorder.mediaRecorder.getMaxAmplitude()));
		}		
		recorder.handler.postDelayed(this,250);
	};
}
