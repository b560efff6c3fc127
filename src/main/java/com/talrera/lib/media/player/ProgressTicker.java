/*
 * Runs on MusicPlayer's handler once a second. It reports playedSeconds, then steps it down in
 * countdown mode or up otherwise, and reposts itself until MusicPlayer removes it.
 */
package com.talrera.lib.media.player;

/**
 * ticker for progress.
 */
class ProgressTicker implements Runnable {

    final MusicPlayer player;

    ProgressTicker(MusicPlayer player) {
        this.player = player;
    }

    public void run() {
        if (player.callback != null) {
            if(player.mediaPlayer!=null){
                player.callback.onProgress(player.playedSeconds);
                if(player.countDown){
                    player.playedSeconds--;
                }else{
                    player.playedSeconds++;
                }
            }  
        }
        player.handler.postDelayed(this, 1000L);
    }
}
