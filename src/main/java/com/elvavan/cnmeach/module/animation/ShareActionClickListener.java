/*
 * Each click starts the share-crop activity's share task through startShareTask, ignoring the
 * clicked view.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class ShareActionClickListener implements View.OnClickListener {
   final NewShareCropMagicViewActivity activity;
   ShareActionClickListener(NewShareCropMagicViewActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      this.activity.startShareTask();
   }
}
