/*
 * Stops recording on every info event MediaRecorder sends, not only on the limit. When the event
 * is the max-duration one, it also reports the limit in whole seconds (60000 ms gives 60) and then
 * onMaxDurationReached, both after onFinished has fired.
 */
package com.talrera.lib.media.recorder;

import android.media.MediaRecorder;

/**
 * OnInfoListener for recording.
 */
class RecorderInfoListener implements MediaRecorder.OnInfoListener {

    final AudioRecorder recorder;

    RecorderInfoListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        recorder.stopRecording();
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                if (recorder.callback != null) {
                    recorder.callback.onDuration(AudioRecorder.mMaxDuration / 1000);
                    recorder.callback.onMaxDurationReached();
                }
                break;
            default:
                break;
        }
    }
}
