/*
 * Entry page for getting into the app. The login button opens PageLogin, and each third-party
 * button opens its sign-in screen. The thirdPartLogin flag ties a sign-in that arrived through
 * onEvent to the login broadcasts that answer it. While the flag is set the receiver waits for the
 * service's verdict: success marks the user as logged on and opens MainActivity, and anything else
 * shows a toast.
 */
package com.elvavan.cnmeach.module.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.talrera.common.register.RegisterByQQActivity;
import com.talrera.common.register.RegisterBySinaActivity;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.register.bean.ThirdPartyUser;

/**
 * The page a new or logged-off user lands on: log in with an existing account, or get one through
 * a QQ / Weibo / WeChat sign-in. The sign-in screen posts its ThirdPartyRespond on EventBus (BaseActivity registers this page); a
 * signed-in user goes to the IM service (ACTION_REQUEST_THIRD_PART_LOGIN), which registers or finds
 * the account and logs in with it; then the main screen opens.
 */
public class GetAccountActivity extends BaseActivity implements View.OnClickListener {

    /** Set while a third-party sign-in waits for the service's login. */
    private boolean thirdPartLogin;

    /**
     * Registered in onCreate for the third-party result, login success and login failure actions,
     * and unregistered in onDestroy.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Login broadcasts that arrive while no third-party sign-in is pending are ignored by
            // this page.
            if (!thirdPartLogin) {
                return;
            }
            String action = intent.getAction();
            // A third-party result with code 0 is only an intermediate step, so the flag and the
            // loading indicator stay until a login success or failure arrives. A non-zero code
            // falls through and is treated as a failure.
            if (Events.NOTIFY_UI_THIRD_PART_LOGIN_RESULT.equals(action) && intent.getIntExtra("code", 0) == 0) {
                return; // the account is known; the login answer follows
            }
            // Cleared first so that any later broadcast for the same attempt is ignored.
            thirdPartLogin = false;
            dismissLoadingProgress();
            if (Events.NOTIFY_UI_LOGIN_SUCCESS.equals(action)) {
                App.isUserLogoff = false;
                Intent main = new Intent(GetAccountActivity.this, MainActivity.class);
                main.putExtra("first", true);
                startMyActivity(main);
                finish();
            } else {
                ToastManager.getInstance().showCenterToast(getString(R.string.login_failed));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "GetAccountActivity");
        setContentRes(R.layout.get_account);
        setViewOnclickListener(R.id.get_account_login, this);
        setViewOnclickListener(R.id.get_account_qq, this);
        setViewOnclickListener(R.id.get_account_sina, this);
        setViewOnclickListener(R.id.get_account_wechat, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Events.NOTIFY_UI_THIRD_PART_LOGIN_RESULT);
        filter.addAction(Events.NOTIFY_UI_LOGIN_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_LOGIN_FAILED);
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    /** The result of a sign-in screen; a cancelled or failed sign-in leaves this page as it is. */
    public void onEvent(ThirdPartyRespond respond) {
        ThirdPartyUser user = respond.getUser();
        if (respond.getCode() != ThirdPartyRespond.CODE_SUCCESS || user == null) {
            return;
        }
        // Set before the broadcast goes out, so the receiver accepts the replies that follow it.
        thirdPartLogin = true;
        showLoadingProgress();
        Intent request = new Intent(Events.ACTION_REQUEST_THIRD_PART_LOGIN);
        // The platform is sent as its string form; the other profile fields are passed as the
        // sign-in screen gave them.
        request.putExtra("platform", String.valueOf(respond.getPlatform()));
        request.putExtra("openid", user.getOpenId());
        request.putExtra("unionid", user.getUnionId());
        request.putExtra("nick", user.getNick());
        request.putExtra("sex", user.getSex());
        request.putExtra("avatar", user.getAvatar());
        // Restricting delivery to this app's own package means only its receivers get the sign-in
        // profile.
        request.setPackage(getPackageName());
        sendBroadcast(request);
    }

    @Override
    public void onClick(View v) {
        // Each button only starts a screen; the third-party screens report back through onEvent.
        if (v.getId() == R.id.get_account_login) {
            startMyActivity(new Intent(this, PageLogin.class));
        } else if (v.getId() == R.id.get_account_qq) {
            startMyActivity(new Intent(this, RegisterByQQActivity.class));
        } else if (v.getId() == R.id.get_account_sina) {
            startMyActivity(new Intent(this, RegisterBySinaActivity.class));
        } else if (v.getId() == R.id.get_account_wechat) {
            startMyActivity(new Intent(this, RegisterByWechatActivity.class));
        }
    }
}
