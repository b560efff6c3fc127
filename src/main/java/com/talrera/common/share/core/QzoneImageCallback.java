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
     * A failed download is silently dropped, so neither a share nor a result follows.
     */
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess(String filePath) {
        // Clearing the URL makes shareToQzone send only the downloaded local path.
        this.owner.params.setImagePath(filePath);
        this.owner.params.setImageUrl(null);
        // The context must be an Activity; share passes its activity here.
        this.owner.shareToQzone((Activity) this.context);
    }
}
