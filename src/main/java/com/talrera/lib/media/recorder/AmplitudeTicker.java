/*
 * Every 250 ms, samples the recorder's peak amplitude since the last sample and keeps the loudest
 * as a share of 32767 in volume, so 16384 gives about 0.5. It then reposts itself.
 */
package com.talrera.lib.media.recorder;

/**
 * ticker for amplitude.
 */
class AmplitudeTicker implements Runnable {

    final AudioRecorder recorder;

    AmplitudeTicker(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        if (recorder.callback != null && recorder.mediaRecorder != null) {
            int amplitude = recorder.mediaRecorder.getMaxAmplitude();
            recorder.volume = Math.max(recorder.volume, amplitude / 32767f);
            recorder.callback.onAmplitude(amplitude);
        }
        recorder.handler.postDelayed(this, 250L);
    }
}
