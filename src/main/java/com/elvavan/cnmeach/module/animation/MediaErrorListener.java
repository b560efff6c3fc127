/*
 * On a playback error, stops and releases the activity's mediaPlayer and clears the field so later
 * code sees no player.
 */
package com.elvavan.cnmeach.module.animation;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final AnimationActivity activity;

    MediaErrorListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // A null field means the player is already gone, so a repeated error callback does
        // nothing.
        if (this.activity.mediaPlayer != null) {
            try {
                this.activity.mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // The player may already be in the error state; release it regardless.
            }
            this.activity.mediaPlayer.release();
            this.activity.mediaPlayer = null;
        }
        // Returning false reports the error as unhandled, so MediaPlayer then calls the completion
        // listener.
        return false;
    }
}
