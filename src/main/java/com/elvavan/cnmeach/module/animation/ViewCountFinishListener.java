/*
 * Hides the image view when its animation ends and adds each end to the activity's shared
 * animCount, so many such listeners together close the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class ViewCountFinishListener extends AnimationAdapter {
   final NewAnimationActivity activity;
   final ImageView view;
   ViewCountFinishListener(NewAnimationActivity activity, ImageView view) {
      this.activity = activity;
      this.view = view;
   }
   public void onAnimationEnd(Animation anim) {
      this.view.setVisibility(View.GONE);
      NewAnimationActivity owner = this.activity;
      owner.animCount++;
      // finish once the 44th animation has ended
      if(this.activity.animCount == 44) {
         this.activity.finish();
      }

   }
}
