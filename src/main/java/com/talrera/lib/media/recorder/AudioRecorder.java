/*
 * Records microphone audio into a new AAC file under a given directory and reports errors, elapsed
 * seconds, amplitude, the max-duration event and the finished file to a RecorderCallback. start()
 * builds and prepares a MediaRecorder in initRecorder when none exists, starts it, and schedules
 * DurationTicker each second and AmplitudeTicker every 250 ms on a handler. Those tickers and the
 * two listener classes read this object's package-private fields. stopRecording and release tear
 * the recorder down and remove both tickers, so the next start() builds a fresh MediaRecorder and
 * file. The duration limit is the static mMaxDuration, shared by every instance.
 */
package com.talrera.lib.media.recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import com.talrera.lib.util.FileUtils;
import com.talrera.lib.util.Logger2;
import com.talrera.lib.util.StorageUtils;

import java.io.File;

public class AudioRecorder implements Recorder {

    //Recorder configuration -----------------------------------------------------------------------
    public static int mMaxDuration = -1;
    private final int updateIntervalMs = 1000;
    private final int amplitudeIntervalMs = 250;
    private final int defaultFlag = 1;
    private final String fileNamePrefix = "audio_";
    private final String fileExtension = ".aac";


    //Our variables --------------------------------------------------------------------------------
    private String outputPath;
    /**
     * Package-private so the tickers and listeners can reach it; release() sets it to null, which
     * silences all of them.
     */
    RecorderCallback callback;
    Handler handler;
    private boolean recording;
    private String fileName;
    private String saveDirectory;

    // Our recorder
    MediaRecorder mediaRecorder;

    // For updating timer
    int elapsedSeconds;
    /** The loudest amplitude the ticker has seen, as a share of the largest one (32767). */
    float volume;
    /**
     * Wall-clock start time that DurationTicker uses to derive elapsed seconds, rather than
     * counting ticks.
     */
    long startTimeMillis;
    private Runnable durationTicker = new DurationTicker(this);

    //Ticker for amplitude
    private Runnable amplitudeTicker = new AmplitudeTicker(this);

    public AudioRecorder(String saveDirectory, int maxDuration, RecorderCallback callback) {
        this.saveDirectory = saveDirectory;
        // new Handler() binds to the looper of the constructing thread, so that thread must have a
        // Looper.
        this.handler = new Handler();
        this.callback = callback;
        // Writes the static limit, so it changes the limit for every AudioRecorder, not only this
        // one.
        mMaxDuration = maxDuration;
    }

    public AudioRecorder(String saveDirectory, RecorderCallback callback) {
        this.saveDirectory = saveDirectory;
        this.handler = new Handler();
        // Leaves mMaxDuration at whatever value was last set.
        this.callback = callback;
    }

    private void initRecorder() {
        // Without mounted external storage no recorder is created, mediaRecorder stays null, and
        // startRecording does nothing further.
        if (!StorageUtils.isExternalStorageMounted()) {
            if (callback != null) {
                callback.onError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
            }
            return;
        }
        //We can start initializing the recorder
        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires source, then format, then encoder, all set before setOutputFile
        // and prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // A value of -1 means no limit is set.
        if (mMaxDuration != -1) {
            mediaRecorder.setMaxDuration(mMaxDuration);
        }
        //Check if directory exists
        File directory = new File(saveDirectory);
        if (!FileUtils.fileExists(saveDirectory)) {
            directory.mkdirs();
        }
        // Each init creates a new name from the current time, so each recording gets its own file.
        fileName = fileNamePrefix + System.currentTimeMillis() + fileExtension;
        //Set output file
        File file = new File(directory, fileName);
        // Asks the runtime to remove the file when the VM exits normally.
        file.deleteOnExit();
        outputPath = file.getAbsolutePath();
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        mediaRecorder.setOnInfoListener(new RecorderInfoListener(this));
        try {
            mediaRecorder.prepare();
        } catch (Exception ex) {
            // On failure the recorder is released and nulled, so the next start() runs
            // initRecorder again.
            mediaRecorder.release();
            mediaRecorder = null;
            if (callback != null) {
                callback.onError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
            }
        }
    }

    @Override
    public void start() {
        startRecording();
    }

    @Override
    public void stop() {
        stopRecording();
    }

    /**
     * Works like stopRecording but sends no onFinished, and it clears callback so no later event
     * reaches it.
     */
    public void release() {
        recording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                mediaRecorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mediaRecorder = null;
        }
        handler.removeCallbacks(durationTicker);
        handler.removeCallbacks(amplitudeTicker);
        callback = null;
    }

    @Override
    public String getFilePath() {
        return outputPath;
    }

    @Override
    public float getVolome() {
        return volume;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    private void startRecording() {
        // Returns at once if already recording, so a second start doesn't replace the current
        // file.
        if (recording) {
            return;
        }

        // re-init our recorder if necessary
        if (mediaRecorder == null) {
            initRecorder();
        }
        if (mediaRecorder != null) {
            Logger2.log("the path is:"+saveDirectory + fileName);
            try {
                mediaRecorder.start();
            } catch (Exception ex) {
                // Releasing and nulling on failure makes the next start build a new recorder and
                // file.
                mediaRecorder.release();
                mediaRecorder = null;
                if (callback != null) {
                    callback.onError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
                }
                return;
            }
            recording = true;

            // Removing both tickers before posting keeps at most one of each queued, even when
            // start runs again after a stop.
            handler.removeCallbacks(durationTicker);
            handler.removeCallbacks(amplitudeTicker);
            // DurationTicker overwrites this on its first run, one second later.
            elapsedSeconds = 1;
            startTimeMillis = System.currentTimeMillis();
            handler.postDelayed(durationTicker, updateIntervalMs);
            handler.postDelayed(amplitudeTicker, amplitudeIntervalMs);
        }
    }

    /**
     * Called by stop(), RecorderErrorListener and RecorderInfoListener. It returns early when no
     * recorder exists, so a repeated call sends no second onFinished.
     */
    final void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        recording = false;
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws when no valid data was recorded; the exception is only
                // printed, so release and onFinished still run.
                mediaRecorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                mediaRecorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mediaRecorder = null;
        }
        handler.removeCallbacks(durationTicker);
        handler.removeCallbacks(amplitudeTicker);

        if (callback != null) {
            // onFinished receives the file path even if stop threw.
            callback.onFinished(new File(getFilePath()));
        }
    }

    public enum ALAudioRecordErroCode {
        AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
        AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
        AL_AUDIO_RECORD_TYPE_ERROR_UNKONW;
    }
}
