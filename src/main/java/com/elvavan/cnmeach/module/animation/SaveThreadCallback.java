/*
 * Receives the result of saving the share bitmap. On success it clears the loading flag,
 * optionally adds the image to the gallery and posts messages 3 and 1 to the activity's handler;
 * on failure it clears the flag, dismisses progress and posts message 2.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Message;

import com.elvavan.cnmeach.common.util.android.GalleryUtil;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class SaveThreadCallback implements WeiboShareUtil.SaveBitmapCallback {
    final SaveBitmapThread2 thread;

    SaveThreadCallback(SaveBitmapThread2 thread) {
        this.thread = thread;
    }

    @Override
    public void onSaveSuccess(String path) {
        thread.activity.loading = false;
        if (thread.saveToGallery) {
            // The title ends in the current time in milliseconds, so saves made at least a
            // millisecond apart get distinct names.
            GalleryUtil.saveImageToGallery(thread.activity, path,
                    "meach_" + System.currentTimeMillis());
        }

        // arg1 == 1 keeps the activity open so the image can still be shared
        Message message = thread.activity.messageHandler.obtainMessage(1);
        message.arg1 = 0;
        // Message 3 is queued ahead of message 1, so sharing starts before the saved toast is
        // shown.
        if (thread.shareAfterSave) {
            thread.activity.messageHandler.sendEmptyMessage(3);
            message.arg1 = 1;
        }

        thread.activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onSaveFailed() {
        thread.activity.loading = false;
        // Progress is dismissed here because the handler's case 2 only shows the failure toast.
        thread.activity.dismissLoadingProgress();
        thread.activity.messageHandler.sendEmptyMessage(2);
    }
}
