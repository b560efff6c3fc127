/*
 * Serves two forms on one layout. By default it sets or changes the login password; when the
 * isBind extra is true it binds a custom account name and password instead. onCreate relabels the
 * fields for the mode, submit validates them and sends a request broadcast limited to this app's
 * package, and the inner receiver turns the result broadcasts into messages on the inner handler.
 * The handler drives the spinner, toasts and finish. The same edit fields change meaning by mode:
 * in bind mode the old-password field takes the account name, the confirm field takes the
 * password, and the new-password field is hidden.
 */
package com.elvavan.cnmeach.module.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.ALEditText2;

public class ChanagePwd extends BaseActivity {

    private final String TAG = "ChangePwd";

    /**
     * Refused as a new password, just like a string of one repeated character; the comparison uses
     * trimmed text.
     */
    private final String defaultPwd = "123456";
    private ALEditText2 confirmPwdEdit;
    private ALEditText2 oldPwdEdit;
    private ALEditText2 newPwdEdit;
    private TextView pwdHintText;
    private TextView forgotPwdView;
    private TextView titleText, idLabel, usernameLabel;
    private IntentFilter filter;
    /**
     * Read from the isBind extra in onCreate; without the extra it stays false, which means the
     * password form.
     */
    private boolean isBind = false;
    private EditText usernameEdit;
    private TextView doneButton;
    ImageButton backButton;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction is assumed non-null here; a null action would throw. Change results arrive
            // only while resumed, because the receiver is registered in onResume and unregistered
            // in onPause. An answer cancels the pending 10 s timeouts (messages 1 and 5).
            handler.removeMessages(1);
            handler.removeMessages(5);
            if (action.equals(Events.NOTIFY_UI_GET_BIND_CUSTOM_ACCOUNT_RESULT)) {
                // extra "result": 0 bound (message 2), 1 the account name was already set (3),
                // anything else failed (1)
                int result = intent.getIntExtra("result", -1);
                handler.sendEmptyMessage(result == 0 ? 2 : result == 1 ? 3 : 1);
            } else if (action.equals(Events.NOTIFY_UI_CHANGE_PASSWORD_SUCCESS)) {
                // Success closes the screen, while the failure branch below keeps it open so the
                // user can edit and resubmit.
                finish();
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_success));
                App.dismissProductToast();
                dismissLoadingProgress();
            } else if (action.equals(Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL)) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_fail));
                App.dismissProductToast();
                dismissLoadingProgress();
            }
        }
    };

    /**
     * What 0 to 3 mean belongs to the bind flow, 1 being the 10 s bind timeout. 4 and 5 belong to
     * the change flow, 5 being the 10 s change timeout. The receiver cancels both timeouts when an
     * answer arrives.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Start of the bind flow, sent just before the bind broadcast goes out.
                case 0:
                    showLoadingProgress();
                    break;

                // Both a bind failure and the bind timeout land here, and the screen stays open
                // for another try.
                case 1:
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_pws_update_customer_fail_msg));
                    App.dismissProductToast();

                    dismissLoadingProgress();
                    break;

                // A bind success closes the screen, and so does case 3 for an account name that
                // was already set.
                case 2:
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_pws_update_customer_success_msg));
                    App.dismissProductToast();
                    dismissLoadingProgress();
                    finish();
                    break;

                case 3:
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_pws_update_customer_fail_for_changed_msg));
                    App.dismissProductToast();
                    dismissLoadingProgress();
                    finish();
                    break;
                case 4:
                    // submit has already called showLoadingProgress, and this calls it again with
                    // the changing-password text.
                    showLoadingProgress(getString(R.string.string_change_pwd_loading));
                    break;
                // The change timeout toasts and dismisses the spinner shown by message 4.
                case 5:
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_fail));
                    App.dismissProductToast();
                    dismissLoadingProgress();
                    break;
            }

        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, TAG);
        setContentRes(R.layout.change_pwd);
        initViews();
        // Read after initViews, because the relabelling below uses the views that initViews looks
        // up.
        isBind = getIntent().getBooleanExtra("isBind", false);
        if (isBind) {
            titleText.setText(getString(R.string.string_change_pws_bind_username));
            idLabel.setText(getString(R.string.string_change_pws_id));
            usernameLabel.setText(getString(R.string.string_change_pws_username));
            oldPwdEdit.setHint(getString(R.string.string_change_pws_old_hit));
            confirmPwdEdit.setHint(getString(R.string.string_change_pws_comfig_pws_hit));
            usernameEdit.setText(App.myAccount.getUsername());
            // TYPE_TEXT_VARIATION_PASSWORD (0x80) OR'ed with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // (0x90) gives 0x90, so the account-name field takes visible text.
            oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Hidden in bind mode, leaving only the account-name field and the password field.
            newPwdEdit.setVisibility(View.GONE);
        } else {
            idLabel.setText(R.string.string_change_pwd_username);
            // Password mode shows App.myCustomName here, while bind mode shows App.myAccount's
            // username.
            usernameEdit.setText(App.myCustomName);
            oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            confirmPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdHintText.setVisibility(View.GONE);
        }
        // When App.isThreeLoginSet is false in password mode, the title becomes set-password and
        // the old-password field and forgot link are hidden. submit skips its old-password checks
        // on the same flag.
        if (!App.isThreeLoginSet && !isBind) {
            titleText.setText(getString(R.string.string_set_pwd));
            hideView(oldPwdEdit);
            hideView(forgotPwdView);
            pwdHintText.setText(getString(R.string.string_re_set_pwd_from_third_party));
            showView(pwdHintText);
        }
        // The filter is built once and reused by every registerReceiver call in onResume.
        initFilter();

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initFilter() {
        filter = new IntentFilter();
        filter.addAction(Events.NOTIFY_UI_GET_BIND_CUSTOM_ACCOUNT_RESULT);
        filter.addAction(Events.NOTIFY_UI_CHANGE_PASSWORD_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        idLabel = (TextView) findViewById(R.id.tv_id);
        usernameLabel = (TextView) findViewById(R.id.tv_username);
        pwdHintText = (TextView) findViewById(R.id.tv_pwd_hint);
        usernameEdit = (EditText) findViewById(R.id.et_myjid);
        oldPwdEdit = (ALEditText2) findViewById(R.id.btn_super_function);
        newPwdEdit = (ALEditText2) findViewById(R.id.et_newpwd1);
        confirmPwdEdit = (ALEditText2) findViewById(R.id.btn_dating_record);
        doneButton = (TextView) findViewById(R.id.bt_done);
        forgotPwdView = (TextView) findViewById(R.id.forgot_password_view);
        forgotPwdView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openForgotPassword();
            }
        });

        doneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });

        backButton = (ImageButton) findViewById(R.id.bt_back);
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Touching layout_recharge toggles the soft keyboard and returns true, which consumes the
        // touch.
        findViewById(R.id.layout_recharge).setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) ChanagePwd.this
                        .getSystemService(com.elvavan.cnmeach.App.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                return true;
            }
        });
        oldPwdEdit.getText().toString();
        newPwdEdit.getText().toString();
        confirmPwdEdit.getText().toString();

        // Each of the three watchers turns its field's clear button on only while the field holds
        // text, checked again after every edit.
        oldPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    oldPwdEdit.setClearBtnEnable(true);
                } else {
                    oldPwdEdit.setClearBtnEnable(false);
                }
            }
        });

        newPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    newPwdEdit.setClearBtnEnable(true);
                } else {
                    newPwdEdit.setClearBtnEnable(false);
                }
            }
        });

        confirmPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    confirmPwdEdit.setClearBtnEnable(true);
                } else {
                    confirmPwdEdit.setClearBtnEnable(false);
                }
            }
        });
    }

    final void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.putExtra("from", true);
        startMyActivity(intent);
    }

    /**
     * Accepts 6 to 16 characters inclusive: 5 fails, 6 and 16 pass, 17 fails. Callers pass trimmed
     * text, so leading and trailing spaces don't count.
     */
    private boolean checkPwdLength(String pwd) {
        int length = pwd.length();
        return length >= 6 && length <= 16;
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast; in password mode
     * most failures also move focus to the failing field. A request goes out only once every check
     * passes, and a delayed handler message serves as its 10 s timeout.
     */
    final void submit() {
        if (isBind) {
            // In bind mode the account name (old-password field) and the password (confirm field)
            // must each be 6 to 16 characters after trimming.
            if (!checkPwdLength(oldPwdEdit.getText().toString().trim())) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pws_us_msg));
                return;
            }
            if (!checkPwdLength(confirmPwdEdit.getText().toString().trim())) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pws_pw_msg));
                return;
            }

            // Bind checks App.isNetWorkAviable and toasts when offline, while the change flow
            // below checks App.isSendDataEnable and does nothing when it is false.
            if (App.isNetWorkAviable) {
                Intent intent = new Intent();
                intent.setAction(Events.ACTION_REQUEST_BIND_CUSTOM_ACCOUNT);
                // setPackage limits delivery of the broadcast to receivers in this app.
                intent.setPackage(getPackageName());
                intent.putExtra("name", oldPwdEdit.getText().toString());
                intent.putExtra("pwd", confirmPwdEdit.getText().toString());
                // Message 0 shows the spinner now. Message 1 fires after 10 000 ms unless the
                // receiver removes it first, so a request that gets no answer ends in the failure
                // toast.
                handler.sendEmptyMessage(0);
                handler.sendEmptyMessageDelayed(1, 10000);
                ChanagePwd.this.sendBroadcast(intent);
            } else {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_net_exception_tost_msg));
            }
        } else {
            // The old-password checks apply only when App.isThreeLoginSet is true, the same case
            // in which onCreate leaves the field visible.
            if (oldPwdEdit.getText().toString().trim().length() == 0 && App.isThreeLoginSet) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_pwd));
                oldPwdEdit.requestFocus();
                return;
            } else if (!checkPwdLength(oldPwdEdit.getText().toString().trim()) && App.isThreeLoginSet) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_old_pwd_error));
                oldPwdEdit.requestFocus();
                return;
            }

            if (newPwdEdit.getText().toString().trim().length() == 0) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_new_pwd));
                newPwdEdit.requestFocus();
                return;
            } else if (!checkPwdLength(newPwdEdit.getText().toString().trim())) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_new_pwd_error));
                newPwdEdit.requestFocus();
                return;
            }

            String newPwd = newPwdEdit.getText().toString().trim();
            // Runs only after the length checks, so newPwd has 6 to 16 characters here.
            boolean isRepeated = isRepeatedChar(newPwd);
            // For example 123456 and aaaaaa are refused, while 112233 passes this test.
            if (newPwd.equals(defaultPwd) || isRepeated) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_pwd_too_simple));
                newPwdEdit.requestFocus();
                return;
            }

            if (confirmPwdEdit.getText().toString().trim().length() == 0) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_please_enter_your_confirm_pwd));
                confirmPwdEdit.requestFocus();
                return;
            } else if (!checkPwdLength(confirmPwdEdit.getText().toString().trim())) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_confirm_pwd_error));
                confirmPwdEdit.requestFocus();
                return;
            } else if (!newPwdEdit.getText().toString().trim().equals(confirmPwdEdit.getText().toString().trim())) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_change_pwd_new_pwd_not_confirm));
                return;
            }

            // If App.isSendDataEnable is false, submit returns silently even though every check
            // passed.
            if (App.isSendDataEnable()) {
                showLoadingProgress();
                Intent intent = new Intent();
                intent.setAction(Events.ACTION_REQUEST_CHANGE_PASSWORD);
                intent.setPackage(getPackageName());
                // The confirm field is sent as the new password; after trimming it equals the
                // new-password field, as checked above.
                intent.putExtra("pwd", confirmPwdEdit.getText().toString().trim());
                intent.putExtra("orgPwd", oldPwdEdit.getText().toString().trim());
                handler.sendEmptyMessage(4);
                // Message 5 fires after 10 000 ms unless a change result arrives first and removes
                // it.
                handler.sendEmptyMessageDelayed(5, 10000);
                ChanagePwd.this.sendBroadcast(intent);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that isn't registered throws, and the catch keeps onPause from
        // crashing in that case.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        setupView(findViewById(R.id.tv_title));
        super.onResume();
        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns true only when every character equals the next one, meaning the whole string is one
     * repeated character. Tracing aab: at i=0 a equals a and the loop goes on; at i=1 a differs
     * from b and it returns false. For aaa the loop reaches i=2, the last index, and the result is
     * true.
     */
    private boolean isRepeatedChar(String pwd) {
        boolean result = true;
        for (int i = 0; i < pwd.length(); i++) {
            if (i == pwd.length() - 1 || pwd.charAt(i) == pwd.charAt(i + 1)) {
                result = true;
            } else
                return false;
        }
        return result;
    }

}
