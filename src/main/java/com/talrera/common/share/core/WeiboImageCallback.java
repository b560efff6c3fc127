/*
 * Download callback for WeiboShareHandler. Once the image file is saved, it stores the path on the
 * handler's params and sends the Weibo message. Start, progress, error and finish events do
 * nothing, so a failed download sends nothing.
 */
package com.talrera.common.share.core;

import android.content.Context;

import com.talrera.lib.http.DownloadCallback;
import com.talrera.lib.http.TalreraHeaders;

class WeiboImageCallback implements DownloadCallback {
    final WeiboShareHandler owner;
    final Context context;

    WeiboImageCallback(WeiboShareHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onStart(boolean isResume, long completeFileSize, TalreraHeaders headers, long id) {

    }

    @Override
    public void onProgress(int percent, long completeFileSize) {

    }

    @Override
    public void onSuccess(String filePath) {
        // The image URL stays set; sendMessage uses the path only when params holds no image
        // bytes.
        this.owner.params.setImagePath(filePath);
        this.owner.sendMessage(this.context);
    }

    @Override
    public void onFinish() {

    }
}
