/*
 * Music callback for the egg sound played at the end of the shake loop. Only onMusicError acts,
 * playing the bundled egg02 sound instead.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.common.util.android.media.audio.player.MusicPlayerCallback;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class SharkMusicListener implements MusicPlayerCallback {

	final SharkAnimationListener outer;



	SharkMusicListener( SharkAnimationListener listener ) {
		outer = listener;
	}

	@Override
	public void onMusicStop() {

	}

	@Override
	public void onMusicProgressChanged(int progress) {

	}

	@Override
	public void onMusicPlay() {

	}

	@Override
	public void onMusicPause() {

	}

	@Override
	public void onMusicError() {
		// Plays only when plaza music is not playing and the plaza magic BGM setting is on; the
		// ring-mode flag is not part of this condition.
		if( !PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled()){
			SystemSoundPlayer.getInstance(outer.activity).play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, R.raw.egg02);
		}
	}
}
