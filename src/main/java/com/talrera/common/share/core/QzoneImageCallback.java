/*
 * Download callback for QzoneShareHandler. On success it points the handler's params at the local
 * file instead of the URL and resumes the share; on error it publishes a qzone failure result with
 * code 3.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;

import com.talrera.lib.http.DownloadCallbackAdapter;

class QzoneImageCallback extends DownloadCallbackAdapter {
    final QzoneShareHandler owner;
    final Context context;

    QzoneImageCallback(QzoneShareHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * A failed download ends the share with the handler's failure result.
     */
    @Override
    public void onError(Exception e) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        // 失败
        respond.code = 3;
        respond.msg = String.valueOf(e);
        this.owner.handleResponse(null, respond);
    }

    @Override
    public void onSuccess(String filePath) {
        // Changes the handler's params, which is the same object the caller passed to share.
        this.owner.params.setImagePath(filePath);
        // Clearing the URL keeps shareToQzone from listing the remote link next to the local path.
        this.owner.params.setImageUrl(null);
        // The cast needs an Activity; share passes its own Activity as this context.
        this.owner.shareToQzone((Activity) this.context);
    }
}
