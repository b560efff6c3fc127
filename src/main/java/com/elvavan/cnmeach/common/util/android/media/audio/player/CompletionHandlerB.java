/*
 * Completion listener for players built from a raw resource: unless looping, it releases the
 * player and reports onMusicStop, so the next play rebuilds the player.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

import android.media.MediaPlayer;

class CompletionHandlerB implements MediaPlayer.OnCompletionListener{
	final ALMusicPlayer player;
	CompletionHandlerB(ALMusicPlayer player){
		this.player=player;
	}
	public void onCompletion(MediaPlayer mp) {
		if(!player.looping){
			player.releasePlayer();
			if(player.callback!=null){
				player.callback.onMusicStop();
			}
		}
	}
}
