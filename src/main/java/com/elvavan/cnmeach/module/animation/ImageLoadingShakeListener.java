/*
 * Acts only on a successful image load: it starts an endless vertical shake on the activity's
 * heartView and posts DelayedFinishTask to close the activity 5000 ms later. Started, failed and
 * cancelled callbacks are empty, so a failed load brings neither the shake nor the finish.
 */
package com.elvavan.cnmeach.module.animation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingShakeListener implements ImageLoadingListener {
   final NewAnimationActivity activity;
   ImageLoadingShakeListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onLoadingStarted(String arg0, View arg1) {
   }
   public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
   }
   public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
      // Absolute pixel deltas: x stays at 0 while y goes from -10 to 10, a 20-pixel swing.
      TranslateAnimation shakeAnimation = new TranslateAnimation(0.0F, 0.0F, -10.0F, 10.0F);
      shakeAnimation.setInterpolator(new OvershootInterpolator());
      shakeAnimation.setDuration(100L);
      shakeAnimation.setRepeatCount(Integer.MAX_VALUE);
      // Mode 2 is Animation.REVERSE, so each 100 ms pass runs back the other way instead of
      // jumping to -10.
      shakeAnimation.setRepeatMode(2);
      shakeAnimation.setAnimationListener(new ShakeAnimationListener(this));
      this.activity.heartView.startAnimation(shakeAnimation);
      (new Handler()).postDelayed(new DelayedFinishTask(this), 5000L);
   }
   public void onLoadingCancelled(String arg0, View arg1) {
   }
}
