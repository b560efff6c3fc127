/*
 * Closes the share-crop activity on click, except when its animationType is TYPE_GIFT_OF_RAIN or
 * TYPE_PLAZA_SHOW_LOTTERY_RESULT; then the click is ignored and the screen stays open.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {
   final NewShareCropMagicViewActivity activity;
   ActivityCloseClickListener(NewShareCropMagicViewActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      if(this.activity.animationType != NewAnimationActivity.PalazaAnimationType.TYPE_GIFT_OF_RAIN && this.activity.animationType != NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_SHOW_LOTTERY_RESULT) {
         this.activity.finish();
      }

   }
}
