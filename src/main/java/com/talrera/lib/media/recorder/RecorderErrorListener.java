/*
 * On a MediaRecorder error, stops recording through stopRecording, which already sends onFinished
 * with the file. It then reports the generic unknown error code to the same callback.
 */
package com.talrera.lib.media.recorder;

import android.media.MediaRecorder;

/**
 * OnErrorListener for recording.
 */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    final AudioRecorder recorder;

    RecorderErrorListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        recorder.stopRecording();
        if (recorder.callback != null) {
            recorder.callback.onError(AudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
        }
    }
}
