/*
 * Events that AudioRecorder sends; onAmplitude receives one raw getMaxAmplitude sample, and
 * onDuration receives whole seconds.
 */
package com.talrera.lib.media.recorder;

import java.io.File;

public interface RecorderCallback {

    void onError(AudioRecorder.ALAudioRecordErroCode code);

    void onDuration(int elapsedSeconds);

    void onFinished(File targetPath);

    void onAmplitude(int amplitudeSum);

    void onMaxDurationReached();

}
