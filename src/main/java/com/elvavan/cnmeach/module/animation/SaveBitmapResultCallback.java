/*
 * Clears the activity's saving flag on both outcomes of the bitmap save, so it never stays set
 * once saving finishes; the returned file path is ignored.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class SaveBitmapResultCallback implements WeiboShareUtil.SaveBitmapCallback {
   final SaveBitmapThread task;
   SaveBitmapResultCallback(SaveBitmapThread task) {
      this.task = task;
   }
   public void onSaveSuccess(String paramFileNmae) {
      this.task.activity.saving = false;
   }
   public void onSaveFailed() {
      this.task.activity.saving = false;
   }
}
