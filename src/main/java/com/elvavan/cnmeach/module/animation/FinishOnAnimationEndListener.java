/*
 * Finishes the animation activity the moment the animation it is attached to ends, tying the
 * screen's life to that animation.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class FinishOnAnimationEndListener extends AnimationAdapter {
   final NewAnimationActivity activity;
   FinishOnAnimationEndListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onAnimationEnd(Animation anim) {
      this.activity.finish();
   }
}
