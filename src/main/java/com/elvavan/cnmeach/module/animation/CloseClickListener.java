/*
 * On each click, calls startAnimationEditor on the share-crop activity; the clicked view is not
 * consulted.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
   final NewShareCropMagicViewActivity activity;
   CloseClickListener(NewShareCropMagicViewActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      this.activity.startAnimationEditor();
   }
}
