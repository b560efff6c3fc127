/*
 * Shows the flash view and attaches the zha_xiaoren animation with FlashEndThenFinishListener, so
 * the flash ends on flash_22_ and the activity closes a second later.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;

class LoadFlashAnimationRetryTask implements Runnable {
   final NewAnimationActivity activity;
   final ImageView view;
   LoadFlashAnimationRetryTask(NewAnimationActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }
   public void run() {
      // Made visible first, because the attached animation only advances while the view is drawn.
      this.view.setVisibility(View.VISIBLE);
      Animation anim = AnimationUtils.loadAnimation(this.activity, R.anim.zha_xiaoren);
      anim.setAnimationListener(new FlashEndThenFinishListener(this));
      this.view.setAnimation(anim);
   }
}
