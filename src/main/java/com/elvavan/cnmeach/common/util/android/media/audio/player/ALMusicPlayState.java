/*
 * Two playback states for a music player: idle and playing.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

public enum ALMusicPlayState {
	AL_MUSIC_PLAYER_STATE_IDLE,
	AL_MUSIC_PLAYER_STATE_PLAYING,
}
