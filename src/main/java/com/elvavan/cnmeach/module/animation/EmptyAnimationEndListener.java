/*
 * Reacts to nothing when its animation ends: the end callback is overridden with an empty body.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class EmptyAnimationEndListener extends AnimationAdapter {
   final AnimationHandler listener;
   EmptyAnimationEndListener(AnimationHandler listener) {
      this.listener = listener;
   }
   public void onAnimationEnd(Animation anim) {
   }
}
