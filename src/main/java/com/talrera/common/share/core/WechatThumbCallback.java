/*
 * HTTP callback that turns the fetched Bitmap into a 91x91 thumbnail for WechatShareHandler and
 * then triggers the send. Only onSuccess acts, so a failed fetch sends nothing.
 */
package com.talrera.common.share.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrera.lib.http.HttpCallback;
import com.talrera.lib.http.HttpResponse;

class WechatThumbCallback implements HttpCallback<Bitmap> {
    final WechatShareHandler owner;
    final Context context;

    WechatThumbCallback(WechatShareHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HttpResponse<Bitmap> response) {
        // Stretches to a fixed 91x91 whatever the source shape, so the square crop in
        // toThumbnailBytes then keeps the whole image.
        Bitmap bmp = WechatShareHandler.scaleBitmap(response.getResult(), 91, 91);
        // Passing true recycles the scaled bitmap once it is drawn.
        byte[] dataThumb = WechatShareHandler.toThumbnailBytes(bmp, true);
        this.owner.params.setImageData(dataThumb);
        this.owner.sendWebpage(this.context);
    }

    @Override
    public void onFailure(Exception e, int errorNo) {
    }

    @Override
    public void onFinish() {
    }
}
