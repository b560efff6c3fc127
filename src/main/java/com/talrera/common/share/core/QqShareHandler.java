/*
 * Shares a link to QQ through the Tencent SDK and turns the SDK's callbacks into ShareRespond
 * events. init creates the Tencent client, and share must come after it because QqShareTask reads
 * that client field. share copies only the non-empty title, link, text and image URL into a
 * Bundle, then posts the SDK call to the UI thread through QqShareTask with this handler as the
 * listener. onComplete, onError and onCancel each build a ShareRespond tagged qq with code 1, 3 or
 * 2 and publish it on the default EventBus through handleResponse.
 */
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

/**
 * qq 分享处理
 */
public class QqShareHandler extends ShareHandler implements IUiListener{

    /**
     * Package-visible so QqShareTask can call shareToQQ on it; null until init runs.
     */
    Tencent tencent;
    /**
     * Sent as req_type on every share; nothing in this class changes it.
     */
    private int reqType = 1;

    @Override
    public void init(Context context, ShareConfig cofig) {
        // A repeat call to init keeps the first client, so a later config with another app id has
        // no effect.
        if (tencent == null) {
            tencent = Tencent.createInstance(cofig.getAppId(), context);
        }
    }

    @Override
    public void share(Activity activity, ShareParams params) {
        if (!ActivityUtils.isActivityValid(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }

        Bundle params2 = new Bundle();
        if (!TextUtils.isEmpty(params.getTitle())) {
            params2.putString("title", params.getTitle());
        }
        if (!TextUtils.isEmpty(params.getSiteUrl())) {
            params2.putString("targetUrl", params.getSiteUrl());
        }
        if (!TextUtils.isEmpty(params.getText())) {
            params2.putString("summary", params.getText());
        }
        if (!TextUtils.isEmpty(params.getImageUrl())) {
            params2.putString("imageUrl", params.getImageUrl());
        }
        params2.putString("appName", "demoapp");
        params2.putInt("req_type", reqType);

        // The Bundle is built on the calling thread; only the SDK call itself runs on the UI
        // thread.
        activity.runOnUiThread(new QqShareTask(this, activity, params2));
    }

    @Override
    public void handleResponse(Intent intent, Object reuqest) {
        // The intent argument is ignored; the response object is posted as is to EventBus
        // subscribers.
        EventBus.getDefault().post(reuqest);
        Log.e("test", "第三方分享 qq发出eventbus");
    }

    @Override
    public void onComplete(Object o) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qq;
        // 成功
        respond.code = 1;
        // The SDK's result object is kept only in its string form.
        respond.msg = o.toString();
        handleResponse(null, respond);
    }

    @Override
    public void onError(UiError uiError) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qq;
        // 失败
        respond.code = 3;
        respond.msg = uiError.toString();
        handleResponse(null, respond);
    }

    @Override
    public void onCancel() {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qq;
        // 取消
        respond.code = 2;
        // No msg is set on cancel, only the platform and code.
        handleResponse(null, respond);
    }
}
