/*
 * Drives QQ login. startLogin seeds respond as a failure and starts QqLoginTask, and the SDK
 * reports authorization to this activity as its IUiListener. onComplete then requests the user's
 * info through QqUserInfoListener, whose handler fills respond. Each path ends in finish, and
 * onDestroy posts respond on EventBus, so the caller gets a failure unless the handler marked it
 * successful.
 */
package com.talrera.common.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talrera.common.R;
import com.talrera.common.share.core.ShareManager;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登陆注册类 <p>
 */
public class RegisterByQQActivity extends BaseRegisterActivity implements IUiListener {

    /**
     * Set by QqLoginTask on its worker thread. Read by onActivityResult, onComplete and
     * QqUserInfoHandler.
     */
    Tencent tencent;

    private final String scope = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        startLogin();
    }

    protected void startLogin() {
        // respond starts as CODE_FAIL, so a cancel, an error or any finish before the user info
        // arrives still posts a failure.
        respond = new ThirdPartyRespond();
        respond.setPlatform(ShareManager.SharePlatform.qq);
        respond.setCode(ThirdPartyRespond.CODE_FAIL);
        new Thread(new QqLoginTask(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10100: QQ登录请求码, 10101: 登录成功结果码
        if (requestCode == 10100) {
            // Only the login-success result code passes the returned data to the SDK, with this
            // activity as the listener.
            if (resultCode == 10101) {
                tencent.handleLoginData(data, this);
            }
            // super is reached only for request code 10100; other request codes skip it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onComplete(Object value) {
        String result = ((JSONObject) value).toString();
        Log.e("test", "授权登录完成" + result);
        JSONObject json;
        try {
            json = new JSONObject(result);
            // getString throws JSONException when openid is absent, and then no user info is
            // requested.
            String openid = json.getString("openid");
            UserInfo info = new UserInfo(this, tencent.getQQToken());
            // This listener's results reach QqUserInfoHandler, which is what finishes the activity
            // on success.
            info.getUserInfo(new QqUserInfoListener(this, "get_simple_userinfo", openid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onError(UiError e) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting here means the result goes out once when the activity is destroyed, whichever
        // path finished it.
        EventBus.getDefault().post(respond);
    }

    /**
     * qq得到用户详细信息的监听
     *
     */
    class QqUserInfoListener implements IUiListener {

        /**
         * Outer activity kept so that QqUserInfoHandler can reach tencent, respond and finish.
         */
        final RegisterByQQActivity activity = RegisterByQQActivity.this;

        private Context context;
        private String action;
        private String openId;
        private boolean done;

        /**
         * One handler per listener. Message code 0 means complete, 1 means error and 2 means
         * cancel.
         */
        private Handler handler = new QqUserInfoHandler(this);

        public QqUserInfoListener(Context context, String action, String openid) {
            this.context = context;
            this.action = action;
            this.openId = openid;
        }

        @Override
        public void onComplete(final Object obj) {
            if (!done) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(final UiError e) {
            if (!done) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = e;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel() {
            if (!done) {
                Message msg = handler.obtainMessage();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }
    }
}
