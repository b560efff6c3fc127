/*
 * Shows the flash view and attaches the zha_xiaoren animation with FlashImageEndListener, which
 * leaves flash_22_ in place without closing the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;

class LoadFlashAnimationTask implements Runnable {
   final NewAnimationActivity activity;
   final ImageView view;
   LoadFlashAnimationTask(NewAnimationActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }
   public void run() {
      this.view.setVisibility(View.VISIBLE);
      Animation anim = AnimationUtils.loadAnimation(this.activity, R.anim.zha_xiaoren);
      anim.setAnimationListener(new FlashImageEndListener(this));
      // setAnimation only attaches the animation; it plays as the now-visible view draws.
      this.view.setAnimation(anim);
   }
}
