/*
 * Lazily created singleton that plays sounds through the application context. Every play first
 * checks the ringer mode through isSoundAllowed. The no-argument play uses the default
 * notification Ringtone. The other builds a fresh MediaPlayer per call that releases itself on
 * completion.
 */
package com.elvavan.cnmeach.common.util.android;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Plays the app's short effect sounds (R.raw) and the system notification sound, unless the
 * phone's ringer is silent or on vibrate.
 */
public class SystemSoundPlayer {

    private static SystemSoundPlayer instance;

    private final Context context;

    private SystemSoundPlayer(Context context) {
        // The application context is kept when there is one, so the long-lived singleton does not
        // pin the activity it was first given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized SystemSoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SystemSoundPlayer(context);
        }
        return instance;
    }

    /** True when the ringer mode lets sounds play. */
    boolean isSoundAllowed() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager allows sound; silent and vibrate both block it.
        return am == null || am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /** Plays the system's default notification sound. */
    public void play() {
        if (!isSoundAllowed()) {
            return;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /** Plays the raw sound rawResId once, as state allows. */
    public void play(SystemNotificationEnvConfig.SystemSettingsState state, int rawResId) {
        // Any state other than SOUND_ONLY, including null, plays nothing.
        if (state != SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY || !isSoundAllowed()) {
            return;
        }
        // create returns null when the resource cannot be prepared, and then nothing plays.
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each player releases itself when done, so overlapping calls each get their own
                // player and nothing has to track them.
                mp.release();
            }
        });
        player.start();
    }
}
