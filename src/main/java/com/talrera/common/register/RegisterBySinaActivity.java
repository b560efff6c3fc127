/*
 * Drives Sina Weibo SSO login. startLogin seeds respond as failed and starts SinaAuthTask, which
 * sets up the SSO objects and begins authorization with SinaAuthListener. When the token is valid,
 * it is saved and fetchUserInfo asks UsersAPI for the user; SinaUserInfoListener turns the reply
 * into a successful respond. Each path calls finish, and onDestroy posts respond on EventBus.
 */
package com.talrera.common.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.sinaweibo.SinaWeiboSession;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

import de.greenrobot.event.EventBus;

/**
 * 微博SSo登录授权
 *
 */
public class RegisterBySinaActivity extends BaseRegisterActivity {

    /**
     * authInfo, ssoHandler, accessToken and shareConfig are filled by SinaAuthTask on its worker
     * thread.
     */
    AuthInfo authInfo;
    SsoHandler ssoHandler;
    Oauth2AccessToken accessToken;
    private UsersAPI usersApi;
    private RequestListener requestListener = new SinaUserInfoListener(this);
    ShareConfig shareConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startLogin();
    }

    protected void startLogin() {
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.sinaweibo);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);

        new Thread(new SinaAuthTask(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the SSO result to the handler so SinaAuthListener gets its callback. ssoHandler
        // must already be set by SinaAuthTask.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    private void fetchUserInfo() {
        usersApi = new UsersAPI(this, shareConfig.getAppId(), accessToken);
        // parseLong throws NumberFormatException for a non-numeric uid. SinaAuthListener only
        // calls this method when the uid is non-empty.
        long uid = Long.parseLong(accessToken.getUid());
        usersApi.show(uid, requestListener);
    }

    class SinaAuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                // The token is saved before the user lookup, so SinaAuthTask can read it back on a
                // later login.
                SinaWeiboSession.saveAccessToken(RegisterBySinaActivity.this, accessToken);
                if (!TextUtils.isEmpty(accessToken.getUid())) {
                    fetchUserInfo();
                } else {
                    // With no uid there is no user lookup, and respond stays CODE_FAIL.
                    finish();
                }
            } else {
                // For an invalid session the toast adds any returned code. For example, code abc
                // gives 授权失败, then a new line, then Obtained the code: abc.
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(RegisterBySinaActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent however the activity ended: successful only if SinaUserInfoListener set it.
        EventBus.getDefault().post(respond);
    }
}
