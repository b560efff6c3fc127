/*
 * Thread that renders the share bitmap and writes it to the activity's imagePath;
 * SaveThreadCallback then reports the outcome and uses the two flags to decide gallery saving and
 * sharing.
 */
package com.elvavan.cnmeach.module.animation;

import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class SaveBitmapThread2 extends Thread {
    final NewShareCropMagicViewActivity activity;
    final boolean saveToGallery;
    final boolean shareAfterSave;

    SaveBitmapThread2(NewShareCropMagicViewActivity activity, boolean saveToGallery,
                      boolean shareAfterSave) {
        this.activity = activity;
        this.saveToGallery = saveToGallery;
        this.shareAfterSave = shareAfterSave;
    }

    @Override
    public void run() {
        // When started with start(), rendering and saving run off the UI thread; results return
        // through the activity's messageHandler.
        WeiboShareUtil.saveBitmap(this.activity.imagePath, this.activity.renderShareBitmap(), new SaveThreadCallback(this));
    }
}
