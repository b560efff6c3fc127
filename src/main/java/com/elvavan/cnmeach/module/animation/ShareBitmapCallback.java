/*
 * Ends the share save: both outcomes clear loading and dismiss the loading progress, then notify
 * messageHandler, with what 1 and arg1 0 on success, or what 2 on failure.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Message;

import com.elvavan.cnmeach.common.util.android.GalleryUtil;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class ShareBitmapCallback implements WeiboShareUtil.SaveBitmapCallback {
   final ShareBitmapThread task;
   ShareBitmapCallback(ShareBitmapThread task) {
      this.task = task;
   }
   public void onSaveSuccess(String paramFileNmae) {
      this.task.activity.loading = false;
      this.task.activity.dismissLoadingProgress();
      Message msg = this.task.activity.messageHandler.obtainMessage(1);
      msg.arg1 = 0;
      this.task.activity.messageHandler.sendMessage(msg);
      // Also copies the saved file into the gallery, named meach_ followed by the current time in
      // milliseconds.
      GalleryUtil.saveImageToGallery(this.task.activity, paramFileNmae, new StringBuilder("meach_").append(System.currentTimeMillis()).toString());
   }
   public void onSaveFailed() {
      this.task.activity.loading = false;
      this.task.activity.dismissLoadingProgress();
      this.task.activity.messageHandler.sendEmptyMessage(2);
   }
}
