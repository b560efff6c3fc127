/*
 * Runs once per second on the player's Handler. While a callback and player exist, it reports
 * elapsedSeconds, then steps it down when counting down and up otherwise.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

class ProgressTicker implements Runnable{
	final ALMusicPlayer player;
	ProgressTicker(ALMusicPlayer player){
		this.player=player;
	}
	public void run(){
		if(player.callback!=null&&player.mediaPlayer!=null){
			player.callback.onMusicProgressChanged(player.elapsedSeconds);
			if(player.countDownRequest){
				player.elapsedSeconds--;
			}else{
				player.elapsedSeconds++;
			}

		}
		// It reposts itself even without a player; releasePlayer and pause remove it.
		player.handler.postDelayed(this,1000);
	};
}
