package com.talrera.lib.media.recorder;

public interface Recorder {

    void start();

    void stop();

    /**
     * Null until the first recording has been initialised.
     */
    String getFilePath();//返回录制的文件全路径

    /** The loudest level of the recording so far, from 0 (silence) to 1. */
    float getVolome();

    /** Told when a recording begins and when it stops (its file and length in milliseconds). */
    interface Callback {
        void onBegin();

        void onStop(String file, long duration);
    }
}
