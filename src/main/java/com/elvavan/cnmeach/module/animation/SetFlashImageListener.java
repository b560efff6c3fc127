/*
 * Switches the given image view to the flash_22_ drawable when its animation ends, so that picture
 * stays after the last frame; the activity is not finished.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class SetFlashImageListener extends AnimationAdapter {
   final NewAnimationActivity activity;
   final ImageView view;
   SetFlashImageListener(NewAnimationActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }
   public void onAnimationEnd(Animation anim) {
      this.view.setImageResource(R.drawable.flash_22_);
   }
}
