/*
 * Music-player callback used from HammerClickListener. It ignores every event except onMusicError,
 * where it falls back to the bundled egg01 sound.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.common.util.android.media.audio.player.MusicPlayerCallback;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class RingtoneMusicListener implements MusicPlayerCallback {

	final HammerClickListener outer;



	RingtoneMusicListener( HammerClickListener listener ) {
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
		// The fallback plays only when the plaza is not playing, the plaza magic BGM setting is on
		// and App.isRingModeEnable is true; otherwise the error passes silently.
		if( !PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable){
			SystemSoundPlayer.getInstance(outer.activity).play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY,R.raw.egg01);
		}
	}
}
