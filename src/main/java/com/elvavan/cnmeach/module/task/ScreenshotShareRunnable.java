/*
 * Captures the view with id main_layout in the detail activity and saves the bitmap to the share
 * image path. ShareResultCallback then frees the capture and reports back with the stored share
 * type.
 */
package com.elvavan.cnmeach.module.task;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ScreenShotUtil;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

class ScreenshotShareRunnable implements Runnable {
    final int type;
    final NewMissionDetailActivity activity;

    ScreenshotShareRunnable(NewMissionDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // A new ScreenShotUtil is made for each run; the callback releases it once the save ends.
        ScreenShotUtil screenShotUtil = new ScreenShotUtil();
        Bitmap bitmap = screenShotUtil.takeScreenShot(activity, R.id.main_layout);
        WeiboShareUtil.saveBitmap(App.SHARE_IMAGE_SAVE_PATH, bitmap, new ShareResultCallback(this, screenShotUtil, bitmap));
    }
}
