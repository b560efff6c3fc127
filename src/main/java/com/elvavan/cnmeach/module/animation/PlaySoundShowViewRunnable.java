package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

/**
 * When run, shows a view, starts its animation and plays a sound resource. The sound plays only if
 * the activity's shared soundPending flag is still set.
 */
class PlaySoundShowViewRunnable implements Runnable{

	final NewAnimationActivity activity;

	final ImageView view ;

	final Animation animation;

	final int resId;



	PlaySoundShowViewRunnable( NewAnimationActivity owner, ImageView imageView, Animation animation, int soundResId ) {
		activity = owner;
		view = imageView;
		this.animation = animation;
		resId = soundResId ;
	}

	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
		// the sound is played only once
		if (activity.soundPending) {
			// The flag is cleared before the playback checks, so the sound is used up even when
			// plaza music, the magic BGM setting or ring mode blocks it; later runs only animate.
			activity.soundPending = false;
			if( !PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable){
				SystemSoundPlayer.getInstance(activity)
				.play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, resId);
			}
		}
	}
}
