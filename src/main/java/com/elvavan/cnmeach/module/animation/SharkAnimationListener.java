/*
 * Drives the egg shake loop. Each time a shake animation ends, it starts the next one, alternating
 * shark_two and shark_one, until shakeCount reaches 3. The loop state lives on the activity in
 * shakeCount, shakeForward and eggResultReceived, and the activity's shakeListener is attached to
 * each new animation. Opening shows the prize bitmap or the flash_16 frame, calls onShakeFinished,
 * and plays egg02 or the eggSoundFile through ALMusicPlayer.
 */
package com.elvavan.cnmeach.module.animation;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.common.util.android.media.audio.player.ALMusicPlayer;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class SharkAnimationListener extends AnimationAdapter {

	final NewAnimationActivity activity;

	final ImageView view;



	SharkAnimationListener( NewAnimationActivity owner, ImageView imageView ) {
		activity = owner;
		view = imageView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// after three shakes the egg opens if its result has arrived, otherwise shaking starts over
		if (activity.shakeCount == 3) {
			if (activity.eggResultReceived) {
				if (activity.prizeBitmap != null) {
					view.setImageBitmap(activity.prizeBitmap);
				} else {
					view.setImageResource(R.drawable.flash_16);
				}
				activity.onShakeFinished();

				// With no eggSoundUrl, the bundled egg02 sound is used under the usual plaza, BGM
				// and ring-mode checks.
				if (TextUtils.isEmpty(activity.eggSoundUrl)) {
					if (!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable) {
						SystemSoundPlayer.getInstance(activity).play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, R.raw.egg02);
					}
				} else {
					// The player is kept on the activity; if it reports an error,
					// SharkMusicListener falls back to egg02.
					activity.musicPlayer = new ALMusicPlayer(activity, activity.eggSoundFile, new SharkMusicListener(this));
					activity.musicPlayer.play();
				}
			} else {
				activity.shakeCount = 0;
			}
		} else {
			Animation ani;
			if (activity.shakeForward) {
				activity.shakeForward = false;
				ani = AnimationUtils.loadAnimation(activity, R.anim.shark_two);
			} else {
				activity.shakeForward = true;
				ani = AnimationUtils.loadAnimation(activity, R.anim.shark_one);
				// The count rises only on the shark_one half, so each round is two animations. For
				// example, from count 0 with shakeForward true, six more animations bring the
				// count to 3, and the next end takes the opening branch.
				activity.shakeCount++;
			}
			ani.setAnimationListener(activity.shakeListener);
			view.startAnimation(ani);
		}
	}
}
