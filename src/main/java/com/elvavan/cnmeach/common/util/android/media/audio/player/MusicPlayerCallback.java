/*
 * Receives ALMusicPlayer events; progress arrives in seconds, counted up or down.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

public interface MusicPlayerCallback {
	void onMusicPlay();
	void onMusicPause();
	void onMusicStop();
	void onMusicProgressChanged(int seconds);
	void onMusicError();
}
