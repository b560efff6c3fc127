/*
 * Runs the petal animation with 30 and heart_02 every time; the petalvoice sound is tied to
 * firstPlay, which other tasks and listeners of the activity also clear.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class PetalSoundRetryTask implements Runnable {
   final NewAnimationActivity activity;
   PetalSoundRetryTask(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void run() {
      this.activity.startPetalAnimation(30, R.drawable.heart_02);
      if(this.activity.firstPlay) {
         // All three conditions must hold: plaza not playing, plaza magic BGM enabled, ring mode
         // enabled.
         if(!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable) {
            SystemSoundPlayer player = SystemSoundPlayer.getInstance(this.activity);
            SystemNotificationEnvConfig.SystemSettingsState state = SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY;
            player.play(state, R.raw.petalvoice);
         }

         // Reset outside the sound check, so the first run uses up the flag either way.
         this.activity.firstPlay = false;
      }
   }
}
