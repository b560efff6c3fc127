/*
 * Error listener for players built from a raw resource: it releases the player so the next play
 * rebuilds it, reports onMusicError, and returns false.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

import android.media.MediaPlayer;

class ErrorHandlerB implements MediaPlayer.OnErrorListener{
	final ALMusicPlayer player;
	ErrorHandlerB(ALMusicPlayer player){
		this.player=player;
	}
	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.releasePlayer();
		if(player.callback!=null){
			player.callback.onMusicError();
		}
		return false;
	}
}
