/*
 * When the attached animation ends, the image view becomes GONE, dropping it from both drawing and
 * layout instead of leaving its final frame on screen.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class HideViewOnEndListener extends AnimationAdapter {
   final NewAnimationActivity activity;
   final ImageView view;
   HideViewOnEndListener(NewAnimationActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }
   public void onAnimationEnd(Animation anim) {
      this.view.setVisibility(View.GONE);
   }
}
