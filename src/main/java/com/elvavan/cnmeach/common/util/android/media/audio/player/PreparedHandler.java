/*
 * Clears the player's isPreparing flag once MediaPlayer finishes preparing, which lets play,
 * pause, resume and isPlaying act again.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

import android.media.MediaPlayer;

class PreparedHandler implements MediaPlayer.OnPreparedListener{
	final ALMusicPlayer player;
	PreparedHandler(ALMusicPlayer player){
		this.player=player;
	}
	public void onPrepared(MediaPlayer mp) {
		player.isPreparing =false;
	}
}
