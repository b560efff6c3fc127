/*
 * Creates a new handler for a ShareManager.SharePlatform value, with one class each for wechat,
 * sinaweibo, qzone and qq.
 */
package com.talrera.common.share.core;

public class ShareHandlerFactory {
    public static ShareHandler createHandler(ShareManager.SharePlatform platform) {
        ShareHandler handler = null;
        switch (platform) {
            case wechat:
                handler = new WechatShareHandler();
                break;
            case sinaweibo:
                handler = new WeiboShareHandler();
                break;
            case qzone:
                handler = new QzoneShareHandler();
                break;
            case qq:
                handler = new QqShareHandler();
                break;
            // Any other platform leaves handler null, so callers must check the result before use.
            default:
                break;
        }
        return handler;
    }
}
