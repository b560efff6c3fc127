/*
 * When the flash animation ends, swaps the view to the flash_22_ drawable and posts a
 * DelayedActivityFinishTask, so the activity closes one second after the flash.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class FlashEndThenFinishListener extends AnimationAdapter {
   final LoadFlashAnimationRetryTask task;
   FlashEndThenFinishListener(LoadFlashAnimationRetryTask task) {
      this.task = task;
   }
   public void onAnimationEnd(Animation anim) {
      this.task.view.setImageResource(R.drawable.flash_22_);
      (new Handler()).postDelayed(new DelayedActivityFinishTask(this), 1000L);
   }
}
