/*
 * Reveals the given image view and starts its animation; on the activity's first play it may also
 * play the like sound.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;
import com.elvavan.cnmeach.common.util.android.SystemNotificationEnvConfig;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

class ShowViewAndPlayLikeTask implements Runnable {
   final NewAnimationActivity activity;
   final ImageView view;
   final Animation animation;
   ShowViewAndPlayLikeTask(NewAnimationActivity activity, ImageView view, Animation animation) {
      this.activity = activity;
      this.view = view;
      this.animation = animation;
   }
   public void run() {
      this.view.setVisibility(View.VISIBLE);
      this.view.startAnimation(this.animation);
      if(this.activity.firstPlay) {
         // Cleared before the sound check and shared with the activity's other tasks, so only the
         // first of them to run can play a sound, and a skipped sound is not retried.
         this.activity.firstPlay = false;
         // Needs the plaza not playing, plus the plaza magic BGM setting and ring mode both
         // enabled.
         if(!PlazaFragment.isPlaying() && BgmSettings.isPlazaMagicBgmEnabled() && App.isRingModeEnable) {
            SystemSoundPlayer.getInstance(this.activity).play(SystemNotificationEnvConfig.SystemSettingsState.SOUND_ONLY, R.raw.like);
         }
      }
   }
}
