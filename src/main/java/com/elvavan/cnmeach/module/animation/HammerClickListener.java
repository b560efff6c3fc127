/*
 * Handles a hammer tap on the egg. The first tap broadcasts a gold egg request for the current
 * item. Every tap plays the hammer animation and a sound. With no music path, a short system sound
 * plays only when plaza playback is idle, the magic background music setting is on and ring mode
 * is enabled. Otherwise a music player starts on that path.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.common.util.android.media.audio.player.ALMusicPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class HammerClickListener implements View.OnClickListener {
	final NewAnimationActivity activity;

	HammerClickListener(NewAnimationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// The flag is left set, so while it stays true, later taps only animate and send no
		// further request.
		if (!activity.isEggRequested) {
			activity.isEggRequested = true;
			Intent intent = new Intent(Events.ACTION_REQUEST_GOLDEGG);
			intent.putExtra("", activity.currentItem.getId());
			activity.sendBroadcast(intent);
		}
		Animation a = AnimationUtils.loadAnimation(activity,
				R.anim.hammer_animation);
		a.setAnimationListener(new EndAnimationListener(this));
		activity.hammerView.setVisibility(View.VISIBLE);
		activity.hammerView.startAnimation(a);
		if (TextUtils.isEmpty(activity.musicPath)) {
			if (!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled()) {
				if (App.isRingModeEnable) {
					SystemSoundPlayer.getInstance(activity).play(
							SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, R.raw.egg01);
				}
			}
		} else {
			// A new player is built on each tap and replaces the one the activity held.
			activity.musicPlayer = new ALMusicPlayer(activity, activity.musicPath,
					new RingtoneMusicListener(this));
			activity.musicPlayer.play();
		}
	}
}
