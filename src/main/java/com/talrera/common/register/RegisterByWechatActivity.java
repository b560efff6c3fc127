/*
 * Drives WeChat login. startAuth seeds respond as failed, registers AuthResultReceiver and sends a
 * SendAuth request to the WeChat app. The auth code comes back by broadcast, and three HTTP steps
 * then chain through callbacks. requestOpenId gets access_token and openid, requestUnionid checks
 * for a unionid, and requestUserInfo fetches the profile that WechatUserInfoCallback stores in
 * respond. Unlike the QQ and Sina activities, finish itself posts respond, so every call to finish
 * posts it.
 */
package com.talrera.common.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信注册登录类
 *
 */
public class RegisterByWechatActivity extends BaseRegisterActivity {

    /**
     * 微信SDK api
     */
    private IWXAPI wxApi;
    /**
     * startAuth always registers this before any finish can happen, and onDestroy unregisters it.
     */
    private AuthResultReceiver receiver;
    /**
     * True until the first onResume. A later resume with isWxEnryIn still false finishes the
     * activity.
     */
    private boolean firstResume;

    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startAuth();
    }

    protected void startAuth() {
        // Reset before the request, so onResume can tell the first resume from the return from
        // WeChat.
        firstResume = true;
        isWxEnryIn = false;
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.wechat);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);

        receiver = new AuthResultReceiver();
        IntentFilter filter = new IntentFilter(ACTION_WECHAT_AUTH_SUCCESS);
        registerReceiver(receiver, filter);
        ShareConfig config = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(this, config.getAppId());
        // Login needs WeChat installed and supporting the API. Otherwise a toast shows and the
        // activity finishes with a failed respond.
        boolean mark = (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) == true;
        if (!mark) {
            Toast.makeText(this, getString(R.string.please_installed_weixin),
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {
            wxApi.registerApp(config.getAppId());
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for profile access, which the later sns/userinfo
            // requests need.
            req.scope = "snsapi_userinfo";
            req.state = "demo_state";
            wxApi.sendReq(req);
        }
    }

    /**
     * Static, so it is shared by all instances. startAuth clears it for each new attempt.
     */
    public static boolean isWxEnryIn = false;

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume firstResume is true, so nothing happens. On a later resume
        // firstResume is false, and if isWxEnryIn is still false the activity finishes with a
        // failed respond.
        if (firstResume == false && isWxEnryIn == false) {
            finish();
        }
        firstResume = false;
        Log.e("test", "RegisterByWechatActivity ...onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 获得用户的access_token和openid
     * @param code
     */
    public void requestOpenId(String code) {
        // Exchanges the auth code for access_token and openid. WechatAccessTokenCallback receives
        // the reply and calls requestUnionid.
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/oauth2/access_token");
        params.add("appid", ShareManager.getInstance().getConfig("wechat").getAppId());
        params.add("secret", ShareManager.getInstance().getConfig("wechat").getAppSecret());
        params.add("code", code);
        params.add("grant_type", "authorization_code");
        TalreraHttp.createHttp().get(params, String.class, new WechatAccessTokenCallback(this));
    }

    /**
     * 微信提供的登录接口，根据openid和access_token获得用户的基本信息
     *
     * @param openid
     * @param access_token
     */
    public void requestUnionid(final String access_token, final String openid) {
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params.add("access_token", access_token);
        params.add("openid", openid);
        // WechatUnionIdCallback calls requestUserInfo only when the reply has a unionid, carrying
        // openid and access_token forward.
        TalreraHttp.createHttp().get(params, String.class, new WechatUnionIdCallback(this, openid, access_token));
    }


    /**
     * 微信提供的登录接口，根据openid和access_token获得用户的基本信息
     *
     * @param openid
     * @param access_token
     */
    final void requestUserInfo(String openid, String unionid, String access_token) {
        // Same request as requestUnionid. WechatUserInfoCallback reads unionid and openid again
        // from this reply.
        TalreraRequestParams params = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params.add("access_token", access_token);
        params.add("openid", openid);
        TalreraHttp.createHttp().get(params, String.class, new WechatUserInfoCallback(this));
    }

    /**
     * 微信登录授权结果广播接收器
     *
     */
    private class AuthResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_WECHAT_AUTH_SUCCESS)) {
                // errcode defaults to -1 when the extra is absent. That falls to the default case,
                // which finishes.
                int errcode = intent.getIntExtra("errcode", -1);
                Log.e("test", "WeixinBroadcastReceiver ...onReceive");
                switch (errcode) {
                    case 0: { // 授权成功
                        String code = intent.getStringExtra("code");
                        // Starts the HTTP chain. The activity stays open until a callback finishes
                        // it.
                        RegisterByWechatActivity.this.requestOpenId(code);
                        break;
                    }
                    case -4: // 用户拒绝授权
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.user_refuse),
                                Toast.LENGTH_SHORT).show();
                        RegisterByWechatActivity.this.finish();
                        break;

                    case -2: // 用户取消
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.cancel),
                                Toast.LENGTH_SHORT).show();
                        RegisterByWechatActivity.this.finish();
                        break;
                    default:
                        RegisterByWechatActivity.this.finish();
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = false;
        // Back consumes the event and finishes, which posts respond, still failed unless user info
        // already arrived.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown = true;
            finish();
        }
        return onKeyDown;
    }

    @Override
    public void finish() {
        super.finish();
        // Posts as soon as finish runs. respond is CODE_FAIL unless WechatUserInfoCallback marked
        // it successful.
        EventBus.getDefault().post(respond);
    }
}
