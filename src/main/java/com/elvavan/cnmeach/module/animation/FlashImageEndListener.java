/*
 * Leaves the flash view on the flash_22_ drawable once its animation ends; unlike
 * FlashEndThenFinishListener it posts no finish, so the activity stays open.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class FlashImageEndListener extends AnimationAdapter {
   final LoadFlashAnimationTask task;
   FlashImageEndListener(LoadFlashAnimationTask task) {
      this.task = task;
   }
   public void onAnimationEnd(Animation anim) {
      this.task.view.setImageResource(R.drawable.flash_22_);
   }
}
