/*
 * Adapts RecorderCallback events to the narrower Recorder.Callback. Duration ticks are remembered,
 * the first amplitude report fires onBegin once, and onFinished reports the file path with the
 * last tick converted to milliseconds.
 */
package com.talrera.lib.media.recorder;

import java.io.File;

/**
 * Tells a Recorder.Callback of an AudioRecorder's events: onBegin with the first level the
 * recorder reports, onStop with the file and the seconds counted, in milliseconds.
 */
public class RecorderCallbackAdapter implements RecorderCallback {

    private final Recorder.Callback callback;
    /**
     * Set on the first amplitude and never reset, so one adapter calls onBegin at most once.
     */
    private boolean begun;
    private int elapsedSeconds;

    public RecorderCallbackAdapter(Recorder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(AudioRecorder.ALAudioRecordErroCode code) {
    }

    @Override
    public void onDuration(int elapsedSeconds) {
        // Only the latest tick is kept, and onFinished reads it.
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    public void onFinished(File targetPath) {
        // The L makes the product a long: 12 seconds become 12000 ms, so time under a second is
        // lost, and a recording finished before any tick reports 0.
        callback.onStop(targetPath.getPath(), elapsedSeconds * 1000L);
    }

    @Override
    public void onAmplitude(int amplitudeSum) {
        if (!begun) {
            begun = true;
            callback.onBegin();
        }
    }

    @Override
    public void onMaxDurationReached() {
    }
}
