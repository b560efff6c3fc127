/*
 * On each click, calls startShareTaskWithFlags on the share-crop activity with false and true.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
   final NewShareCropMagicViewActivity activity;
   ShareClickListener(NewShareCropMagicViewActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      this.activity.startShareTaskWithFlags(false, true);
   }
}
