/*
 * Base for the QQ, Sina and WeChat login activities. Each one fills the shared respond field and
 * posts it on EventBus when it closes.
 */
package com.talrera.common.register;

import android.app.Activity;
import android.os.Bundle;

/**
 * 登录抽象Activity类
 *
 */
public abstract class BaseRegisterActivity extends Activity {

    /**
     * Broadcast action that RegisterByWechatActivity's receiver listens for to get the WeChat auth
     * result.
     */
    public static String ACTION_WECHAT_AUTH_SUCCESS = "com.talrera.action_wechat_auth_success";

    protected ThirdPartyRespond respond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
