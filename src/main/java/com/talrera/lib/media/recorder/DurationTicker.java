/*
 * Each second, recomputes elapsed time from startTimeMillis, capped at mMaxDuration when a limit
 * is set. With a 60000 ms limit and 61500 ms elapsed, elapsedSeconds becomes 60. It reports that
 * value while a recorder exists and reposts itself.
 */
package com.talrera.lib.media.recorder;

/**
 * ticker for duration.
 */
class DurationTicker implements Runnable {

    final AudioRecorder recorder;

    DurationTicker(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        long duration=System.currentTimeMillis() - recorder.startTimeMillis;
        if(AudioRecorder.mMaxDuration!=-1&&duration>AudioRecorder.mMaxDuration){
            duration=AudioRecorder.mMaxDuration;
        }
        recorder.elapsedSeconds = (int) (duration / 1000);
        if (recorder.callback != null && recorder.mediaRecorder != null) {
            recorder.callback.onDuration(recorder.elapsedSeconds);
        }
        recorder.handler.postDelayed(this, 1000L);
    }
}
