/*
 * Starts the petal animation with the heart_02 drawable. If the activity's one-time soundPending
 * flag is still set, it also plays petalvoice, subject to the plaza, BGM and ring-mode checks.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class ShowHeartTwoRunnable implements Runnable {

	final NewAnimationActivity activity;

	ShowHeartTwoRunnable(NewAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startPetalAnimation(30, R.drawable.heart_02);
		if (activity.soundPending) {
			if(!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable){
				SystemSoundPlayer.getInstance(activity).play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, R.raw.petalvoice);
			}
			// The flag is cleared after the attempt whether or not the sound played, so later
			// tasks sharing it stay silent.
			activity.soundPending = false;
		}
	}
}
