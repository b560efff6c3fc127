/*
 * Shares a web page to WeChat, with an optional thumbnail taken from the image URL. init creates
 * and registers the WeChat API once per handler, guarded by the inherited registered flag. share
 * stores the params and either sends at once or fetches the image as a Bitmap. WechatThumbCallback
 * then scales it, encodes it with toThumbnailBytes, stores the bytes on params and calls
 * sendWebpage. Results come back through handleResponse, which hands the incoming intent and an
 * IWXAPIEventHandler to the API instead of posting an event.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.ActivityUtils;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信 分享 处理类
 */
public class WechatShareHandler extends ShareHandler {

    /**
     * Package-visible so WechatThumbCallback can set the thumbnail bytes; each share call replaces
     * it.
     */
    ShareParams params;

    /**
     * Null until init; sendWebpage and handleResponse skip the API call when it is null.
     */
    private IWXAPI wxApi;

    @Override
    public void init(Context context, ShareConfig cofig) {
        if (!registered) {
            Log.e("test WechatShare", "" + cofig.getAppId());
            wxApi = WXAPIFactory.createWXAPI(context, cofig.getAppId());
            wxApi.registerApp(cofig.getAppId());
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
        // Any non-empty image URL is fetched, with no scheme check, unlike the Qzone handler.
        if (TextUtils.isEmpty(params.getImageUrl())) {
            sendWebpage(activity);
        } else {
            downloadImage(activity, this.params);
        }

    }


    /**
     * 分享微信
     */
    void sendWebpage(Context context) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage msg = new WXMediaMessage();

        WXWebpageObject video = new WXWebpageObject();
        video.webpageUrl = params.getSiteUrl();

        msg.mediaObject = video;
        msg.title = params.getTitle();
        msg.description = params.getText();
        // Null when no image was fetched, unless the caller set image data on params.
        msg.thumbData = params.getImageData();
        req.message = msg;
        // The type followed by the current time in milliseconds; type "webpage" at a clock of
        // 12345 gives "webpage12345".
        req.transaction = buildTransaction("webpage");
        // The params flag is passed straight through as the WeChat scene.
        req.scene = params.getFlag();
        if (wxApi != null) {
            wxApi.sendReq(req);
        }

    }


    /**
     * 下载图片
     */
    private void downloadImage(Context context, final ShareParams params) {
        TalreraHttp.createHttp().get(new TalreraRequestParams(params.getImageUrl()), Bitmap.class, new WechatThumbCallback(this, context));
    }

    /**
     * bitmap 缩放
     */
    public static Bitmap scaleBitmap(Bitmap source, int newWidth,
                                     int newHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix m = new Matrix();
        // x and y scale separately, so a 200x100 source scaled to 91x91 uses factors 0.455 and
        // 0.91 and loses its aspect ratio.
        m.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, width, height,
                m, true);
        System.gc();
        return scaledBitmap;
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    @Override
    public void handleResponse(Intent intent, Object reuqest) {
        // Callers must pass an IWXAPIEventHandler; any other type throws ClassCastException here.
        IWXAPIEventHandler respond = (IWXAPIEventHandler) reuqest;
        if (wxApi != null) {
            wxApi.handleIntent(intent, respond);
        }
    }



    /**
     * bitmap 转 byte[]
     */
    public static byte[] toThumbnailBytes(Bitmap bitmap, boolean needRecycle) {
        int width, height;
        // Both height and width become the shorter side, so 120x80 gives 80x80 and the top-left
        // square is kept.
        height = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        width = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();

        // RGB_565 has no alpha channel, so any transparency is lost.
        Bitmap bmp2 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp2);
        while (true) {
            // Copies the top-left square onto the new bitmap at its original scale.
            c.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            // When needRecycle is true the source is recycled after drawing, so callers must not
            // use it afterwards.
            if (needRecycle)
                bitmap.recycle();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bmp2.compress(Bitmap.CompressFormat.PNG, 100, output);
            bmp2.recycle();

            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                height = bitmap.getHeight();
                width = bitmap.getHeight();
            }
        }
    }


}
