/*
 * Asks the server for a password reset mail. A blank address is refused locally; otherwise the
 * loading indicator shows and HttpDataAsynHelper.forgotPassword sends the address with this
 * activity as the callback. Of the callbacks only onBundle acts: it moves to the main thread,
 * hides the indicator and shows a sent or failed message.
 */
package com.elvavan.cnmeach.module.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.calnovan.HttpDataAsynHelper;
import net.dalrira.HttpResultWrap;

/**
 * Forgot password: the user gives the account's mail address and the server mails a new password.
 */
public class ForgotPassActivity extends TitleBarActivity implements HttpDataAsynHelper.ResultCallback {

    private EditText mailEdit;
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "ForgotPassActivity");
        setTitleBarContentView(R.layout.forgot_pass);
        setCenterTextViewMessage(R.string.forgot_title);
        leftUseImageButton(true);
        hideRightButton(true);
        mailEdit = (EditText) findViewById(R.id.forgot_mail);
        messageView = (TextView) findViewById(R.id.forgot_message);
        findViewById(R.id.forgot_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.forgot_send) {
            // Trimmed, so an address made only of spaces counts as empty.
            String mail = mailEdit.getText().toString().trim();
            if (mail.length() == 0) {
                messageView.setText(R.string.forgot_mail_empty);
                return;
            }
            // Clears the message from any earlier attempt before the new request.
            messageView.setText("");
            showLoadingProgress();
            HttpDataAsynHelper.forgotPassword(mail, this);
        }
    }

    /** The answer comes on the request thread: extra "isfind" tells whether the mail was sent. */
    @Override
    public void onBundle(final Bundle data) {
        // Views may only be touched on the main thread, so the UI work is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingProgress();
                // A missing "isfind" reads as false and shows the failure message.
                messageView.setText(data.getBoolean("isfind") ? R.string.forgot_sent : R.string.forgot_failed);
            }
        });
    }

    @Override
    public void onResult(HttpResultWrap rw) {
    }

    @Override
    public void onError(Exception e) {
    }
}
