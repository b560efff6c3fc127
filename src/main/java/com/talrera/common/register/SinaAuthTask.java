/*
 * Runs on the worker thread from RegisterBySinaActivity.startLogin. It fills the activity's
 * shareConfig, authInfo, ssoHandler and accessToken, then starts SSO authorization.
 */
package com.talrera.common.register;

import android.util.Log;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.sinaweibo.SinaWeiboSession;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

class SinaAuthTask implements Runnable {

    final RegisterBySinaActivity activity;

    SinaAuthTask(RegisterBySinaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareConfig = ShareManager.getInstance().getConfig("sinaweibo");
        // App id and redirect URL come from the sinaweibo config. The requested scopes are the
        // comma-separated list below.
        activity.authInfo = new AuthInfo(activity, activity.shareConfig.getAppId(), activity.shareConfig.getRedirectUrl(),
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,"
                        + "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,"
                        + "invitation_write");
        activity.ssoHandler = new SsoHandler(activity, activity.authInfo);    // 快速授权时，第一步先创建一个SsoHandler实例
        // A saved token is read and its uid is logged when valid, but authorization still runs
        // every time.
        activity.accessToken = SinaWeiboSession.readAccessToken(activity);
        if (activity.accessToken.isSessionValid()) {
            Log.e("test", "uid = " + activity.accessToken.getUid());
        }
        // SinaAuthListener is an inner class, so it has to be created through the activity
        // instance.
        activity.ssoHandler.authorize(activity.new SinaAuthListener());

    }
}
