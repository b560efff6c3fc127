/*
 * Makes the given image view visible and starts the given animation on it, with no sound and no
 * change to firstPlay.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ShowViewAnimateTask implements Runnable {
   final NewAnimationActivity activity;
   final ImageView view;
   final Animation animation;
   ShowViewAnimateTask(NewAnimationActivity activity, ImageView view, Animation animation) {
      this.activity = activity;
      this.view = view;
      this.animation = animation;
   }
   public void run() {
      // Shown before starting, since a hidden view would not draw the animation.
      this.view.setVisibility(View.VISIBLE);
      this.view.startAnimation(this.animation);
   }
}
