package com.elvavan.cnmeach.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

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
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.get_account_login) {
            startMyActivity(new Intent(this, PageLogin.class));
        }
    }
}
