/*
 * Posted task that makes a view VISIBLE, starts its animation and plays the given sound once,
 * gated by the activity's shared soundPending flag.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class PlaySoundShowViewRunnableTwo implements Runnable {

	final NewAnimationActivity activity;

	final ImageView view;

	final Animation animation;

	final int resId;

	PlaySoundShowViewRunnableTwo( NewAnimationActivity owner, ImageView imageView, Animation animation, int soundResId ) {
		activity = owner;
		this.view = imageView;
		this.animation = animation;
		resId = soundResId;
	}

	public void run() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
		if (activity.soundPending) {
			// The flag is cleared before the conditions are tested, so a blocked sound is not
			// retried by later runs of this or related tasks.
			activity.soundPending = false;
			if( !PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable){
				SystemSoundPlayer.getInstance(activity)
				.play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, resId);
			}

		}
	}
}
