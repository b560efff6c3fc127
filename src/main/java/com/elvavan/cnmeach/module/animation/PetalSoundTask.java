/*
 * Starts the petal animation with 30 and heart_02 on each run and, on the activity's first play
 * only, may add the petalvoice sound; firstPlay is shared activity state.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class PetalSoundTask implements Runnable {
   final NewAnimationActivity activity;
   PetalSoundTask(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void run() {
      this.activity.startPetalAnimation(30, R.drawable.heart_02);
      if(this.activity.firstPlay) {
         // Plays only with no plaza playback active and both the plaza magic BGM setting and ring
         // mode turned on.
         if(!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable) {
            SystemSoundPlayer player = SystemSoundPlayer.getInstance(this.activity);
            SystemNotificationEnvConfig.SystemSettingsState state = SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY;
            player.play(state, R.raw.petalvoice);
         }

         // Cleared after the check regardless of its outcome, ending any chance of the sound.
         this.activity.firstPlay = false;
      }
   }
}
