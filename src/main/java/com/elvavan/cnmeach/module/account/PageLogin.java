/*
 * Account-and-password login screen. Its receiver is registered from onCreate until onDestroy.
 * Every broadcast it gets hides the loading indicator, then either marks the user as logged on and
 * replaces this screen with MainActivity, or shows the error the broadcast carries. The forgot
 * link opens ForgotPassActivity.
 */
package com.elvavan.cnmeach.module.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.home.MainActivity;

/**
 * Log in with an account name and password: empty fields are refused here, the rest goes to the
 * IM service (ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT), whose answer (NOTIFY_UI_LOGIN_SUCCESS or
 * NOTIFY_UI_LOGIN_FAILED) opens the main screen or shows the error.
 */
public class PageLogin extends TitleBarActivity {

    private EditText nameEdit;
    private EditText passwordEdit;
    private TextView messageView;

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No pending flag is checked, so every login result broadcast received while this
            // screen exists is acted on.
            dismissLoadingProgress();
            if (Events.NOTIFY_UI_LOGIN_SUCCESS.equals(intent.getAction())) {
                App.isUserLogoff = false;
                Intent main = new Intent(PageLogin.this, MainActivity.class);
                main.putExtra("first", true);
                startMyActivity(main);
                finish();
            } else {
                String error = intent.getStringExtra("error");
                // Falls back to the generic failure text when the broadcast has no "error" extra
                // or an empty one.
                showMessage(TextUtils.isEmpty(error) ? getString(R.string.login_failed) : error);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "PageLogin");
        setTitleBarContentView(R.layout.page_login);
        setCenterTextViewMessage(R.string.login_title);
        leftUseImageButton(true);
        hideRightButton(true);
        nameEdit = (EditText) findViewById(R.id.login_name);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        messageView = (TextView) findViewById(R.id.login_message);
        // Pre-fills the stored account name. App.myAccount itself is dereferenced here, so it must
        // not be null.
        if (App.myAccount.getUsername() != null) {
            nameEdit.setText(App.myAccount.getUsername());
        }
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.login_forgot).setOnClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Events.NOTIFY_UI_LOGIN_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_LOGIN_FAILED);
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The title-bar base class gets every click first; only the two ids below are handled
        // here.
        super.onClick(v);
        if (v.getId() == R.id.login_button) {
            login();
        } else if (v.getId() == R.id.login_forgot) {
            startMyActivity(new Intent(this, ForgotPassActivity.class));
        }
    }

    private void login() {
        // The name is trimmed but the password is not, so spaces in or around a password are kept.
        String name = nameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (name.length() == 0) {
            showMessage(getString(R.string.login_name_empty));
            return;
        }
        if (password.length() == 0) {
            showMessage(getString(R.string.login_password_empty));
            return;
        }
        // Clears any earlier error before the request goes out.
        showMessage("");
        showLoadingProgress();
        Intent request = new Intent(Events.ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT);
        request.putExtra("username", name);
        request.putExtra("password", password);
        // Delivered only within this app's package, so the credentials go only to its own
        // receivers.
        request.setPackage(getPackageName());
        sendBroadcast(request);
    }

    private void showMessage(String text) {
        messageView.setText(text);
    }
}
