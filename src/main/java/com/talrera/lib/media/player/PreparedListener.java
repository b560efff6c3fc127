/*
 * Links the asynchronous prepare to MusicPlayer by clearing isPreparing first, since startMedia
 * returns early while that flag is set.
 */
package com.talrera.lib.media.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicPlayer player;

    PreparedListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.isPreparing = false;
        player.startMedia();
    }

}
