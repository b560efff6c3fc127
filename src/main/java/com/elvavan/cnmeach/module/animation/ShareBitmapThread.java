/*
 * On this worker thread, renders the share bitmap and saves it to the activity's imagePath,
 * reporting through ShareBitmapCallback.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class ShareBitmapThread extends Thread {
   final NewShareCropMagicViewActivity activity;
   ShareBitmapThread(NewShareCropMagicViewActivity activity) {
      super();
      this.activity = activity;
   }
   public void run() {
      WeiboShareUtil.saveBitmap(this.activity.imagePath, this.activity.renderShareBitmap(), new ShareBitmapCallback(this));
   }
}
