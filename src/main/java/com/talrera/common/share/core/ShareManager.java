/*
 * A lazy singleton that builds one ShareConfig per platform in its constructor and creates each
 * ShareHandler only when it is first needed, initialised with the application context and that
 * platform's config. share and handleIntent both go through getHandler, so whichever runs first
 * creates the handler and later calls reuse it. handleIntent chooses the platform from the
 * interface the response object implements, not from the intent's contents.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享入口: keeps one initialised handler and one config per platform, starts shares and hands
 * the platforms' answers back to their handler. Results are posted on EventBus as ShareRespond.
 */
public class ShareManager {

    /** The platforms; the names are also the config names of getConfig. */
    public enum SharePlatform {
        /**
         * name() of each constant is the key of configs, so renaming a constant breaks getConfig
         * for that platform.
         */
        qq, qzone, wechat, sinaweibo
    }

    private static ShareManager instance;

    /**
     * Keyed by platform name and written only through addConfig, which only the constructor calls.
     */
    private final Map<String, ShareConfig> configs = new HashMap<String, ShareConfig>();
    /**
     * Filled lazily by getHandler. A platform the factory cannot build never gets an entry, so
     * creation is tried again on each call.
     */
    private final Map<SharePlatform, ShareHandler> handlers = new HashMap<SharePlatform, ShareHandler>();

    private ShareManager() {
        // The platforms' app ids are not in the source; these are the tree's placeholders.
        addConfig(SharePlatform.qq, "YOUR_QQ_APP_ID", null, null);
        addConfig(SharePlatform.qzone, "YOUR_QQ_APP_ID", null, null);
        // Only wechat carries a secret and only sinaweibo a redirect url; the other fields stay
        // null.
        addConfig(SharePlatform.wechat, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", null);
        addConfig(SharePlatform.sinaweibo, "YOUR_WEIBO_APP_KEY", null, "http://www.oauth-redirect.example");
    }

    private void addConfig(SharePlatform platform, String appId, String appSecret, String redirectUrl) {
        ShareConfig config = new ShareConfig();
        config.setPlatform(platform.name());
        config.setAppId(appId);
        config.setAppSecret(appSecret);
        config.setRedirectUrl(redirectUrl);
        // A second call for the same platform would replace the first config.
        configs.put(platform.name(), config);
    }

    public static synchronized ShareManager getInstance() {
        // Built on the first call; synchronized keeps two threads from building two managers.
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /** The config of a platform by its name ("qq", "qzone", "wechat", "sinaweibo"). */
    public ShareConfig getConfig(String platform) {
        // Null for an unknown name; the key is the constant's exact name, so case must match.
        return configs.get(platform);
    }

    public void share(SharePlatform platform, Activity activity, ShareParams params) {
        ShareHandler handler = getHandler(platform, activity);
        // A platform without a handler is skipped silently.
        if (handler != null) {
            handler.share(activity, params);
        }
    }

    /**
     * Hands a platform's answer (the intent of a result activity) to the handler of that
     * platform: a Weibo IWeiboHandler.Response or a WeChat IWXAPIEventHandler.
     */
    public void handleIntent(Intent intent, Object response) {
        SharePlatform platform = null;
        // Weibo is tested first, so an object that implements both interfaces is treated as Weibo.
        if (response instanceof IWeiboHandler.Response) {
            platform = SharePlatform.sinaweibo;
        } else if (response instanceof IWXAPIEventHandler) {
            platform = SharePlatform.wechat;
        }
        // A response that is not a Context can still reach a handler that already exists, but it
        // cannot create one, because getHandler needs a context.
        Context context = response instanceof Context ? (Context) response : null;
        ShareHandler handler = platform == null ? null : getHandler(platform, context);
        // Any other response type, or a platform with no handler, leaves the intent unhandled.
        if (handler != null) {
            handler.handleResponse(intent, response);
        }
    }

    /**
     * synchronized so that share and handleIntent on different threads cannot create two handlers
     * for one platform.
     */
    private synchronized ShareHandler getHandler(SharePlatform platform, Context context) {
        ShareHandler handler = handlers.get(platform);
        if (handler == null && context != null) {
            handler = ShareHandlerFactory.createHandler(platform);
            if (handler != null) {
                // init runs before the handler is stored and the method holds the lock, so no
                // caller gets a handler that is not initialised. It receives the application
                // context, not the activity.
                handler.init(context.getApplicationContext(), getConfig(platform.name()));
                handlers.put(platform, handler);
            }
        }
        return handler;
    }
}
