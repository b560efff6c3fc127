package com.talrera.lib.media.recorder;

public interface Recorder {

    void start();

    void stop();

    /**
     * Null until the first recording has been initialised.
     */
    String getFilePath();//返回录制的文件全路径
}
