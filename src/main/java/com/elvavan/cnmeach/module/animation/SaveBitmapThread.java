/*
 * On this worker thread, renders the activity's bitmap and saves it to the static imagePath,
 * reporting through SaveBitmapResultCallback.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class SaveBitmapThread extends Thread {
   final NewAnimationActivity activity;
   SaveBitmapThread(NewAnimationActivity activity) {
      super();
      this.activity = activity;
   }
   public void run() {
      WeiboShareUtil.saveBitmap(NewAnimationActivity.imagePath, this.activity.renderBitmap(), new SaveBitmapResultCallback(this));
   }
}
