/*
 * Finishes a screenshot save. In both outcomes it releases the capture helper and recycles the
 * bitmap, then posts to the activity's saveHandler. It sends message 1 with the share type under
 * "type" on success, or an empty message 2 on failure, the codes MissionDetailHandler reads.
 */
package com.elvavan.cnmeach.module.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.elvavan.cnmeach.common.util.ScreenShotUtil;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class ShareResultCallback implements WeiboShareUtil.SaveBitmapCallback {

    final ScreenshotShareRunnable task;
    final ScreenShotUtil helper;
    final Bitmap bitmap;

    ShareResultCallback(ScreenshotShareRunnable task, ScreenShotUtil helper, Bitmap bitmap) {
        this.task = task;
        this.helper = helper;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaveSuccess(String targetPath) {
        // Freed before messaging, so nothing may use this bitmap after the callback.
        helper.release();
        bitmap.recycle();
        Bundle data = new Bundle();
        data.putInt("type", task.type);
        // Posting through the handler moves the share step onto the handler's thread.
        Message msg = new Message();
        msg.setData(data);
        msg.what = 1;
        task.activity.saveHandler.sendMessage(msg);
    }

    @Override
    public void onSaveFailed() {
        helper.release();
        bitmap.recycle();
        task.activity.saveHandler.sendEmptyMessage(2);
    }
}
