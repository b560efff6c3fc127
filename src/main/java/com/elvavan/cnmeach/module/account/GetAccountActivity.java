package com.elvavan.cnmeach.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.talrera.common.register.RegisterByQQActivity;
import com.talrera.common.register.RegisterBySinaActivity;
import com.talrera.common.register.RegisterByWechatActivity;

/**
 * The page a new or logged-off user lands on: log in with an existing account, or get one.
 */
public class GetAccountActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "GetAccountActivity");
        setContentRes(R.layout.get_account);
        setViewOnclickListener(R.id.get_account_login, this);
        setViewOnclickListener(R.id.get_account_qq, this);
        setViewOnclickListener(R.id.get_account_sina, this);
        setViewOnclickListener(R.id.get_account_wechat, this);
    }

    @Override
    public void onClick(View v) {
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
