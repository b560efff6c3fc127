/*
 * Shares text, a link and an optional image to Sina Weibo through its share SDK. init creates and
 * registers the Weibo API once, guarded by the inherited registered flag, and must run before
 * share. share keeps the params and either sends at once or downloads the image to external
 * storage. WeiboImageCallback then records the file path and calls sendMessage. Results return
 * through handleResponse, which passes the incoming intent and a Weibo response handler to the
 * SDK.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.ActivityUtils;
import com.talrera.common.FileNameUtils;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 分享新浪微博
 */
public class WeiboShareHandler extends ShareHandler {

    /**
     * Package-visible so WeiboImageCallback can set the image path; each share replaces it.
     */
    ShareParams params;
    private IWeiboShareAPI weiboApi = null;

    @Override
    public void init(Context context, ShareConfig cofig) {
        if (!registered) {
            // 创建微博对象
            weiboApi = WeiboShareSDK.createWeiboAPI(context, cofig.getAppId());
            weiboApi.registerApp();
            registered = true;
        }

    }

    @Override
    public void share(Activity activity, ShareParams params) {
        if (!ActivityUtils.isActivityValid(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }

        this.params = params;
        // Any non-empty image URL is downloaded first, whatever its scheme.
        if (TextUtils.isEmpty(params.getImageUrl())) {
            sendMessage(activity);
        } else {
            downloadImage(activity, this.params);
        }
    }


    /**
     * 发送消息
     */
    final void sendMessage(Context context) {
        // 初始化微博对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (this.params != null) {

            TextObject textObject = new TextObject();
            textObject.text = this.params.getText();
            // The link comes from getUrl, where the other handlers read getSiteUrl.
            textObject.actionUrl = this.params.getUrl();
            textObject.title = this.params.getTitle();

            weiboMessage.textObject = textObject;

            ImageObject imageObject = new ImageObject();
            // In-memory bytes win over a file path; with neither, an empty ImageObject is still
            // attached.
            if (this.params.getImageData() != null) {
                imageObject.imageData = this.params.getImageData();
            } else if (!TextUtils.isEmpty(this.params.getImagePath())) {
                imageObject.imagePath = this.params.getImagePath();
            }

            weiboMessage.imageObject = imageObject;

            // 发送请求消息到微博，唤起微博分享界面
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            // The context must be an Activity; share passes its own Activity, and
            // WeiboImageCallback passes that same one back.
            weiboApi.sendRequest((Activity) context, request);
        }
    }

    @Override
    public void handleResponse(Intent intent, Object request) {
        // The caller must pass an IWeiboHandler.Response, and weiboApi must already exist from
        // init.
        IWeiboHandler.Response res = (IWeiboHandler.Response) request;
        weiboApi.handleWeiboResponse(intent, res);
    }


    /**
     * 下载图片, 用以发送
     */
    private void downloadImage(Context context, final ShareParams params) {
        // Saves under a fixed folder on external storage, with a file name that FileNameUtils
        // derives from the URL.
        TalreraHttp.createHttp().download(params.getImageUrl(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Meach/Images",
                "" + FileNameUtils.getFileName(params.getImageUrl()), true, false,
                new WeiboImageCallback(this, context));
    }


}
