package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.ActivityUtils;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 空间 分享处理
 */
public class QzoneShareHandler extends ShareHandler implements IUiListener {

    private Tencent tencent;
    /**
     * Package-visible so QzoneImageCallback can update the image fields; each share call replaces
     * it, so overlapping shares on one handler use the same object.
     */
    ShareParams params;
    private int reqType = 1;

    @Override
    public void init(Context context, ShareConfig cofig) {
        // Unlike the QQ handler, every call creates a new client and replaces the old one.
        tencent = Tencent.createInstance(cofig.getAppId(), context);
    }

    @Override
    public void share(Activity activity, ShareParams params) {
        if (!ActivityUtils.isActivityValid(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.params = params;
        if (TextUtils.isEmpty(params.getImageUrl()) || !params.getImageUrl().startsWith("http://")) {
            shareToQzone(activity);
        } else {
            downloadImage(activity, params);
        }

    }


    /**
     * 分享到Qzone
     */
    final void shareToQzone(Activity activity) {
        final Bundle params2 = new Bundle();
        // If params was never set, the SDK is still called, with an empty Bundle.
        if (this.params != null) {
            params2.putInt("req_type", reqType);
            params2.putString("title", this.params.getTitle());
            params2.putString("summary", this.params.getText());
            // reqType stays 1 in this class, so targetUrl is always added.
            if (reqType != 6) {
                params2.putString("targetUrl", this.params.getSiteUrl());
            }
            // Both a URL and a local path can go into the list; after a download the URL has been
            // cleared, so the list holds only the path.
            ArrayList<String> imageList = new ArrayList<String>();
            if (!TextUtils.isEmpty(this.params.getImageUrl())) {
                imageList.add(this.params.getImageUrl());
            }
            if (!TextUtils.isEmpty(this.params.getImagePath())) {
                imageList.add(this.params.getImagePath());
            }
            params2.putStringArrayList("imageUrl", imageList);
        }

        tencent.shareToQzone(activity, params2, this);
    }


    /**
     * 下载图片
     */
    private void downloadImage(Context context, final ShareParams params) {

        // Every download targets the same share.jpg in the cache directory.
        TalreraHttp.createHttp().download(params.getImageUrl(),
                context.getCacheDir().getAbsolutePath(),
                "share.jpg", true, true,
                new QzoneImageCallback(this, context));
    }

    @Override
    public void handleResponse(Intent intent, Object reuqest) {
        Log.e("test", "qzone 分享");
        EventBus.getDefault().post(reuqest);
    }

    @Override
    public void onComplete(Object o) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        // 成功
        respond.code = 1;
        respond.msg = o.toString();
        handleResponse(null, respond);
    }

    @Override
    public void onError(UiError uiError) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        // 失败
        respond.code = 3;
        respond.msg = uiError.toString();
        handleResponse(null, respond);
    }

    @Override
    public void onCancel() {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        // 取消
        respond.code = 2;
        handleResponse(null, respond);
    }
}
