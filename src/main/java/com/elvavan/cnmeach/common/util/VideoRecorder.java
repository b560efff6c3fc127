/*
 * Wraps one MediaRecorder for voice capture and one MediaPlayer for playback, and keeps at most
 * one of each. Starting either first stops any playback, and startRecording also ends any earlier
 * recording, so the microphone and the speaker are never both in use. Every playback end goes
 * through finishPlayback: a normal finish, stopAudo, or a new playAudio. That is the one place
 * that releases the player and reports the current viewId to the callback. State, startTime and
 * stopTime are public and are updated by each start and stop, so their difference is the length of
 * the last take.
 */
package com.elvavan.cnmeach.common.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message from the microphone into a file, and plays one voice at a time;
 * the callback hears when a playback is over. State tells what it is doing (STATE_*).
 */
public class VideoRecorder {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Once STATE_ERROR is set, only a successful startRecording or playAudio replaces it; the stop
     * paths leave it in place.
     */
    public int State = STATE_IDLE;
    public long startTime;
    public long stopTime;

    private final ResultCallback playbackCallback;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String viewId;

    public VideoRecorder() {
        this(null);
    }

    /** playbackCallback hears the id given by setViewId when a playback ends. */
    public VideoRecorder(ResultCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    /** Starts recording AMR audio into file; any playback stops first. */
    public void startRecording(File file) throws IOException {
        // Playback stops first (and reports its viewId), then any earlier recording is ended, so
        // only one MediaRecorder is ever held.
        stopAudo();
        stopRecording();
        // MediaRecorder needs the source, then the format, the encoder and the file, all before
        // prepare; a different order throws IllegalStateException.
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        r.setOutputFile(file.getAbsolutePath());
        try {
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            State = STATE_ERROR;
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        // Stored only after start succeeds, so stopRecording never calls stop on a recorder that
        // has not started.
        recorder = r;
        startTime = System.currentTimeMillis();
        State = STATE_RECORDING;
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start gives no valid file
            State = STATE_ERROR;
        }
        // Release runs even when stop failed, and clearing the field makes a second stopRecording
        // do nothing.
        recorder.release();
        recorder = null;
        // stopTime minus startTime is the recording's length: starting at 1000 and stopping at
        // 4500 gives 3500 ms.
        stopTime = System.currentTimeMillis();
        if (State != STATE_ERROR) {
            State = STATE_STOPPED;
        }
    }

    /** The loudest level since the last call, 0 to 32767; 0 when not recording. */
    public int getMaxAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            // MediaRecorder's value resets with every read, so polling it gives the peak of each
            // interval; a failing read counts as silence.
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The callback gets whatever id is set when a playback ends; an id set before playAudio is
     * also the one reported for the playback that call stops.
     */
    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public boolean isPlayAudio() {
        // Both must hold; after a failed playAudio the player is null and State is STATE_ERROR.
        return player != null && State == STATE_PLAYING;
    }

    /** Plays the voice file at path; the callback is told when it is over. */
    public void playAudio(String path) {
        // Any current playback is ended and reported before the new player is built.
        stopAudo();
        MediaPlayer mp = new MediaPlayer();
        mp.setOnErrorListener(new VideoRecorderErrorListener(this));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer done) {
                // A natural end takes the same path as stopAudo, so the release and the callback
                // happen in one place.
                finishPlayback(done);
            }
        });
        try {
            mp.setDataSource(path);
            mp.prepare();
            mp.start();
        } catch (IOException | RuntimeException e) {
            // On failure the player is released and no callback fires; the field is already null
            // because of the stopAudo above.
            mp.release();
            State = STATE_ERROR;
            stopTime = System.currentTimeMillis();
            return;
        }
        // The player is stored only after start succeeds, so isPlayAudio never reports a player
        // that is not running.
        player = mp;
        startTime = System.currentTimeMillis();
        State = STATE_PLAYING;
    }

    /** Stops the playback, if any, and tells the callback. */
    public void stopAudo() {
        if (player != null) {
            MediaPlayer mp = player;
            try {
                // stop() throws when the player is not in a stoppable state; the release below
                // still runs.
                mp.stop();
            } catch (RuntimeException ignored) {
                // not started yet
            }
            finishPlayback(mp);
        }
    }

    private void finishPlayback(MediaPlayer mp) {
        // Ignores a player that is no longer the current one, such as a completion arriving after
        // stopAudo, so each player is released and reported only once.
        if (mp != player) {
            return;
        }
        mp.release();
        player = null;
        stopTime = System.currentTimeMillis();
        // A playback that ended after an error keeps STATE_ERROR.
        if (State != STATE_ERROR) {
            State = STATE_STOPPED;
        }
        if (playbackCallback != null) {
            playbackCallback.onResult(viewId);
        }
    }
}
