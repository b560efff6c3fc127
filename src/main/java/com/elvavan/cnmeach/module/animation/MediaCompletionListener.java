/*
 * Completion callback tied to an AnimationActivity; when playback ends it takes no action, so the
 * player is neither stopped nor released here.
 */
package com.elvavan.cnmeach.module.animation;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final AnimationActivity activity;

    MediaCompletionListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }
}
