/*
 * Wraps one audio recording at a time behind start and stop. The public isForAac flag picks
 * between ALAudioRecorder and the AAC AdtsMixRecoder, and start reads it on every call. The
 * recording flag gates both calls, so a second start while recording and a stop while idle do
 * nothing. getOutPutPath reports where the active backend writes.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.android.media.audio.recorder.ALAudioRecorder;
import com.elvavan.cnmeach.common.util.android.media.audio.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.audio.aac.recorder.AdtsMixRecoder;

import java.io.File;

public class NewALAudioRecorderTask {

    private ALAudioRecorder recorder;
    private Context context;
    private String directory;
    private String fileName;
    private final int unsetValue = -1;
    private int maxDuration = -1;
    private boolean recording = false;
    private String outputPath;
    private AdtsMixRecoder aacRecorder;
    public boolean isForAac = true;

    public NewALAudioRecorderTask(Context context, int maxDuration, String directory, String fileName) {
        this.context = context;
        this.maxDuration = maxDuration;
        this.directory = directory;
        this.fileName = fileName;
    }

    /**
     * Does nothing without a context or while a recording is running. An earlier ALAudioRecorder
     * is released before the new backend is made.
     */
    public synchronized void start(RecordCallback callback) {
        if (context != null && !recording) {

            if (recorder != null) {
                release();
            }

            if (!isForAac) {
                recorder = new ALAudioRecorder(context, directory, fileName, maxDuration, callback);
                recorder.start();
            } else {
                if (TextUtils.isEmpty(fileName)) {
                    // The generated name is stored back in fileName, so later starts reuse it.
                    fileName = "aac_" + System.currentTimeMillis() * 3;
                }
                // directory and fileName are joined with no separator, so directory must end with
                // one for the file to land inside it.
                outputPath = directory + fileName;
                aacRecorder = new AdtsMixRecoder(outputPath, callback);
                aacRecorder.setMaxDuration(maxDuration);
                aacRecorder.startWorking();
            }

            recording = true;
        }
    }

    public synchronized void stop() {
        if (recording) {
            if (recorder != null) {
                recorder.stop();
            }

            if (aacRecorder != null) {
                aacRecorder.stopWorking();
            }
            recording = false;
        }
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;

        if (aacRecorder != null) {
            aacRecorder.stopWorking();
            aacRecorder = null;
        }
    }

    public String getOutPutPath() {
        // Returns "" before the first start and after release, because both backend references are
        // null then.
        if (recorder == null && aacRecorder == null) {
            return "";
        }

        if (isForAac) {
            return outputPath;
        } else {
            return recorder.getOutputPath();
        }
    }

    public File getOutPutFile() {
        String path = getOutPutPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    public boolean isRecording() {
        return recording;
    }
}
