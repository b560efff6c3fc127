/*
 * Builds recorders and players that share one media folder on external storage, plays short
 * one-shot sounds, and deletes or downloads files in that folder. Recorders write into
 * MEDIA_SAVE_PATH and downloads are saved there too, so delete(fileName) can remove either kind of
 * file by its bare name.
 */
package com.talrera.lib.media;

import android.content.Context;
import android.os.Environment;

import com.talrera.lib.http.DownloadCallbackAdapter;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.media.player.AudioPlayer;
import com.talrera.lib.media.player.MusicPlayer;
import com.talrera.lib.media.player.PlayerCallback;
import com.talrera.lib.media.recorder.AudioRecorder;
import com.talrera.lib.media.recorder.Recorder;
import com.talrera.lib.media.recorder.RecorderCallback;
import com.talrera.lib.media.recorder.RecorderCallbackAdapter;

import java.io.File;

public class MediaManager {

    /**
     * Set once when the class loads; every recorder, delete and download below uses it as the
     * directory.
     */
    public static final String MEDIA_SAVE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath()+"/Talrera/Lib/Media";

    /**
     * 创建录音器，录音不在这里开始
     *
     * @param callback 录音回调
     */
    public static Recorder createRecoder(RecorderCallback callback) {
        // Passes the current value of the static AudioRecorder.mMaxDuration, which the constructor
        // writes back, so this keeps whatever limit the last recorder set; -1 means no limit.
        return new AudioRecorder(MEDIA_SAVE_PATH, AudioRecorder.mMaxDuration, callback);
    }

    public static Recorder createRecoder(int duration,RecorderCallback callback) {
        return new AudioRecorder(MEDIA_SAVE_PATH, duration, callback);
    }

    /** A recorder of at most duration ms that tells the callback when it begins and stops. */
    public static Recorder createRecoder(int duration, Recorder.Callback callback) {
        return new AudioRecorder(MEDIA_SAVE_PATH, duration, new RecorderCallbackAdapter(callback));
    }

    /** Plays a short sound of the app's raw resources once. */
    public static void playMessageSound(int rawResId) {
        // MediaPlayer.create returns null when the resource can't be opened or prepared, and then
        // nothing plays.
        android.media.MediaPlayer player = android.media.MediaPlayer.create(com.elvavan.cnmeach.App.ctx, rawResId);
        if (player != null) {
            player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(android.media.MediaPlayer mp) {
                    // Each call creates its own player, and this listener releases it once the
                    // sound ends.
                    mp.release();
                }
            });
            player.start();
        }
    }

    public static AudioPlayer createMusicPlayer(Context c, PlayerCallback callback) {
        return new MusicPlayer(c,callback);
    }

    public static void delete(String fileName){
        // The boolean result of delete is ignored, so a missing file is not reported.
        new File(MEDIA_SAVE_PATH,fileName).delete();
    }

    public static void download(String url,String fileName,DownloadCallbackAdapter callback){
        TalreraHttp.createHttp().download(url, MEDIA_SAVE_PATH, fileName, true, true, callback);
    }

}
