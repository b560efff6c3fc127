/*
 * Plays one audio source at a time, whether a file path, a Uri or a raw resource, through an
 * Android MediaPlayer, and reports start, per-second progress, pause, stop and error to a
 * PlayerCallback. Each play call first tears down the previous MediaPlayer with stopMedia and
 * records the new source and its type. Then build() creates a fresh player and prepares it
 * asynchronously, and PreparedListener calls startMedia, which starts playback and posts
 * ProgressTicker on the main-thread handler. The ticker reads playedSeconds and countDown from
 * this object and reposts itself each second until stopMedia or pauseMedia removes it.
 */
package com.talrera.lib.media.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

public class MusicPlayer implements AudioPlayer {
    private final int updateInterval = 1000;
    MediaPlayer mediaPlayer;
    // 资源文件
    private int rawResourceId;
    /**
     * Public so PreparedListener can clear it; while it is true, isPlaying, pause, resume and
     * startMedia all treat the player as not ready.
     */
    public boolean isPreparing = false;
    // uri
    private Uri sourceUri;
    // 本地路径
    private String sourcePath;
    // 是否循环播放
    private boolean looping;
    /**
     * Tells build() whether to read rawResourceId, sourceUri or sourcePath; each play overload
     * sets this together with the matching field.
     */
    private MusicSourceType sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
    PlayerCallback callback;
    Handler handler;
    private Context context;
    /**
     * ProgressTicker reads and changes this field. It counts up from 1, or down from the track
     * length in seconds when countDown is set.
     */
    int playedSeconds = 0;// 当前播放时间
    /**
     * startMedia reads this to pick the starting value, and every tick reads it to choose the
     * direction of the count.
     */
    boolean countDown = false;
    private Runnable tickRunnable = new ProgressTicker(this);

    public MusicPlayer(Context c, PlayerCallback callback) {
        this.context = c;
        // Bound to the main looper, so the ticker runs on the UI thread whatever thread creates
        // the player.
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    public void setCountDownRequest(boolean countDown) {
        this.countDown = countDown;
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Applies looping and the completion and error listeners to a MediaPlayer the caller supplies,
     * but sets no source, no prepared listener and no prepare call, so startMedia is not reached
     * this way.
     */
    public MediaPlayer build(MediaPlayer mp, PlayerCallback playerCallback) {

        mediaPlayer = mp;
        if (mediaPlayer == null) {
            return null;
        }
        try {

            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnCompletionListener(new CompletionListener());
            mediaPlayer.setOnErrorListener(new ErrorListener());

        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
        return null;
    }

    public MediaPlayer build() {
        mediaPlayer = new MediaPlayer();
        try {
            switch (sourceType) {
                case AL_MUSIC_TYPE_RAW_SOURCE:
                    // Raw resources are read through an asset descriptor with an offset and a
                    // length; the descriptor is closed right after setDataSource.
                    AssetFileDescriptor glassFile = context.getResources().openRawResourceFd(
                            rawResourceId);
                    mediaPlayer.setDataSource(glassFile.getFileDescriptor(),
                            glassFile.getStartOffset(), glassFile.getLength());
                    glassFile.close();
                    break;
                case AL_MUSIC_TYPE_URI:
                    mediaPlayer.setDataSource(context, sourceUri);
                    break;
                case AL_MUSIC_TYPE_STRING_PATH:
                    File pathFile = new File(sourcePath);
                    // Hands over the file's descriptor; a missing file throws here and ends in
                    // callback.onError.
                    FileInputStream inputStream = new FileInputStream(pathFile);
                    mediaPlayer.setDataSource(inputStream.getFD());
                    inputStream.close();
                    break;
                default:
                    break;
            }

            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener());
            mediaPlayer.setOnErrorListener(new ErrorListener());
            // Returns at once; playback begins only when PreparedListener's onPrepared calls
            // startMedia.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
        return null;
    }

    @Override
    public void play(String filePath) {
        // Releases any current player before switching source, so only one MediaPlayer is held at
        // a time.
        stopMedia();
        this.sourcePath = filePath;
        sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
        build();
    }

    public void play(Uri uri) {
        stopMedia();
        this.sourceUri = uri;
        sourceType = MusicSourceType.AL_MUSIC_TYPE_URI;
        build();
    }

    public void play(int rawResId) {
        stopMedia();
        this.rawResourceId = rawResId;
        sourceType = MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;
        build();
    }

    public void resume() {
        resumeMedia();
    }

    @Override
    public boolean isPlaying() {
        // Returns false when no player exists or isPreparing is set, and otherwise asks the
        // MediaPlayer.
        return mediaPlayer == null ? false : isPreparing ? false : mediaPlayer.isPlaying();
    }

    @Override
    public void stop() {
        // Unlike stopNoCallback, this also tells the callback onStop.
        stopMedia();
        if (callback != null) {
            callback.onStop();
        }
    }

    public void stopNoCallback() {
        stopMedia();
    }

    public void pause() {
        pauseMedia();
    }

    public int getMusicDuration() {
        // Converts milliseconds to seconds with integer division before rounding, so 4999 ms gives
        // 4.
        return mediaPlayer == null ? 0 : Math.round((mediaPlayer.getDuration() / 1000));
    }

    public String getMusicPath() {
        switch (sourceType) {
            case AL_MUSIC_TYPE_RAW_SOURCE:
                return null;
            case AL_MUSIC_TYPE_URI:
                // Gives only the path part of the Uri.
                return sourceUri.getPath();
            case AL_MUSIC_TYPE_STRING_PATH:
                return sourcePath;
            default:
                return null;
        }
    }

    public int getCurrentPosition() {
        // In milliseconds, unlike getMusicDuration, which returns seconds.
        return mediaPlayer == null ? 0 : Math.round(mediaPlayer.getCurrentPosition());
    }


    public void setLooping(boolean looping) {
        // Stored so the next build() applies it, and also passed to a live player.
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(this.looping);
        }
    }

    public boolean isLooping() {
        return mediaPlayer == null ? false : mediaPlayer.isLooping();
    }

    private void stopMedia() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            // stop() throws IllegalStateException on a player that was never prepared or is in an
            // error state; the exception is ignored so the finally block still releases the
            // player.
            mediaPlayer.stop();
        } catch (IllegalStateException ex) {
        } finally {
            // Removing the ticker stops progress reports for the torn-down player, and nulling
            // mediaPlayer makes later calls see that no player exists.
            handler.removeCallbacks(tickRunnable);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    final void startMedia() {
        // Returns early if the player is already playing, absent or still preparing, so onStart
        // fires once per prepared player.
        if (isPlaying() || mediaPlayer == null || isPreparing) {
            return;
        }
        mediaPlayer.start();
        if (callback != null) {
            callback.onStart();
        }
        // With countDown off the first tick reports 1, then 2 and so on; with countDown on and a
        // 30 s track the ticks report 30, 29 and so on.
        playedSeconds = 1;
        if (countDown) {//倒计时模式，那么开始时间就是总时间，每过一秒减一
            playedSeconds = getMusicDuration();
        }
        //同一个runnable只能有一个Messenger在add到队列，不能执行多次
        handler.removeCallbacks(tickRunnable);
        // Posted with no delay, so the first onProgress arrives immediately.
        handler.post(tickRunnable);
    }

    private void pauseMedia() {
        if (mediaPlayer == null || isPreparing) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Removing the ticker freezes playedSeconds until resumeMedia posts the ticker again.
            handler.removeCallbacks(tickRunnable);
            if (callback != null) {
                callback.onPause();
            }
        }

    }

    private void resumeMedia() {
        if (mediaPlayer == null || isPreparing) {
            return;
        }
        if (mediaPlayer == null || isPreparing) {
            return;
        }
        // Does not reset playedSeconds, so progress goes on from where pause left it.
        mediaPlayer.start();
        if (callback != null) {
            callback.onStart();
        }
        // 同一个runnable只能有一个Messenger在add到队列，不能执行多次
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
    }

    private enum MusicSourceType {
        AL_MUSIC_TYPE_STRING_PATH,
        AL_MUSIC_TYPE_URI,
        AL_MUSIC_TYPE_RAW_SOURCE;
    }

    public void setmType(MusicSourceType type) {
        this.sourceType = type;
    }

    public class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Releases the player before telling the callback about the error.
            stopMedia();
            if (callback != null) {
                callback.onError();
            }
            return false;
        }
    }

    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // With looping off, the finished player is released and onStop is reported; with
            // looping on, this listener does nothing.
            if (looping != true) {
                stopMedia();
                if (callback != null) {
                    callback.onStop();
                }
            }
        }
    }
}
