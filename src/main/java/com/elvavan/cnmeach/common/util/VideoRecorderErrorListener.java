/*
 * On a MediaPlayer error, sets the recorder's State to 4 and records the stop time. Returning
 * false leaves the error unhandled, so the player then calls its completion listener if one is
 * set.
 */
package com.elvavan.cnmeach.common.util;

import android.media.MediaPlayer;

class VideoRecorderErrorListener implements MediaPlayer.OnErrorListener {
    final VideoRecorder recorder;

    VideoRecorderErrorListener(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        recorder.State = 4;
        recorder.stopTime = System.currentTimeMillis();
        return false;
    }
}
