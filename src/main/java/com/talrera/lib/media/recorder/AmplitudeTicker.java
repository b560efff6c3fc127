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
            // Reports the peak amplitude since the previous call, sampled every 250 ms.
            recorder.callback.onAmplitude(recorder.mediaRecorder.getMaxAmplitude());
        }
        // Stays in step with amplitudeIntervalMs in AudioRecorder.
        recorder.handler.postDelayed(this, 250L);
    }
}
