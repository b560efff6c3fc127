/*
 * Shows the about screen: the app name and version, a new-version badge, and rows that open the
 * user agreement, a help video, a web page, an email to the support address or an external link,
 * or that run a version check. The check is a broadcast round trip. checkUpdate shows a spinner
 * and sends a request, then UpdateResultReceiver hides the spinner and passes the result code to
 * handleUpdateResult; the receiver is registered in onCreate and removed in finish.
 * handleUpdateResult refreshes the badge and picks a dialog. Each dialog is built with
 * AlertDialogUtil or AlertDialogCreator, as App.isUseNewDialog says, and its one button only
 * dismisses it through a small listener class.
 */
package com.elvavan.cnmeach.module.about;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.android.EmailIntentHelper;
import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.VersionConfig;
import net.dalrira.WebPageConfig;

/**
 * 关于activity
 */
public class AboutActivity extends TitleBarActivity {

    private final String TAG = AboutActivity.class.getSimpleName();
    /**
     * On this handler, message what 2 calls App.killAllActivities, and any other code is ignored.
     */
    private Handler handler = new KillAppHandler(this);
    /**
     * Registered in onCreate and removed in finish rather than per resume, so it also gets results
     * that arrive while the activity is paused.
     */
    private BroadcastReceiver updateReceiver = new UpdateResultReceiver(this);
    private TextView versionText;
    private TextView newVersionAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, TAG);
        setTitleBarContentView(R.layout.about);
        initView();
        registerUpdateReceiver();
    }

    @Override
    public void finish() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the catch keeps a repeated finish from crashing.
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.rlCheckUpdate:
                // Reports the CHECK_UPDATE event through UmengUtils before the check starts.
                UmengUtils.buildArgMap(AboutActivity.this, "CHECK_UPDATE", null, null);
                checkUpdate();
                break;

            case R.id.rlemailContection:
                String mailAddr = AboutActivity.this.getString(R.string.my_email_address);
                EmailIntentHelper.sendEmail(AboutActivity.this, mailAddr, null, null);
                break;

            case R.id.rlduimianMainWeb:
                Uri uri = Uri.parse(getString(R.string.string_goto_duimian_main_web_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.rlvideohelp:
                // Falls back to VersionConfig.OPEN_HELP_VIDEO when the settings hold no
                // helpVideoPath, and an empty result opens nothing.
                String openVideoURLPath = App.settings.getString("helpVideoPath", VersionConfig.OPEN_HELP_VIDEO);
                if (!TextUtils.isEmpty(openVideoURLPath)) {
                    Uri uri1 = Uri.parse(openVideoURLPath);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                    startActivity(intent1);
                }
                break;
            case R.id.rlUserAgreement:
                UmengUtils.buildArgMap(AboutActivity.this, "VIEW_INSTRUCTION", null, null);
                openUserAgreement();
                break;
        }
    }

    @Override
    protected void onResume() {
        setupView(findViewById(R.id.view_back));
        super.onResume();
        // Re-reads App.isSecondVersionAlert each time the screen comes back to the front, so the
        // badge follows the flag's current value.
        refreshAlertVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        newVersionAlert = (TextView) findViewById(R.id.new_version_alert);
        setCenterTextViewMessage(R.string.string_about);
        leftUseImageButton(false);
        leftUseImageButton(false);
        setSligConfig(SligConfig.NON);
        hideRightButton(true);
        // The title bar's left button and the view_back view both end the screen through finish,
        // so either one also unregisters the update receiver.
        setLeftButtonClickListener(new FinishClickListener(this));

        findViewById(R.id.view_back).setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.version);
        String authorityWeibo = getString(R.string.string_about_weibo_url);
        findViewById(R.id.rlauthorityWeibo).setOnClickListener(new UrlClickListener(this, authorityWeibo));

        String versionName = "V5.6.0";
        // Drops the leading letter, so "V5.6.0" becomes "5.6.0" and the label reads as the app
        // name directly followed by 5.6.0, with no space.
        versionName = versionName.substring(1);
        versionText.setText(getResources().getString(R.string.app_name) + versionName);
        findViewById(R.id.rlCheckUpdate).setOnClickListener(this);
        findViewById(R.id.rlemailContection).setOnClickListener(this);
        findViewById(R.id.rlduimianMainWeb).setOnClickListener(this);
        findViewById(R.id.rlvideohelp).setOnClickListener(this);
        findViewById(R.id.rlUserAgreement).setOnClickListener(this);
        // When App.downLoadUrl equals one fixed store value, ignoring case, the check-update row
        // is hidden and checkUpdate can't be reached from this screen.
        if ("wostore.com".equalsIgnoreCase(App.downLoadUrl)) {
            findViewById(R.id.rlCheckUpdate).setVisibility(View.GONE);
        }
    }

    private void refreshAlertVisibility() {
        if (App.isSecondVersionAlert) {
            newVersionAlert.setVisibility(View.VISIBLE);
        } else {
            newVersionAlert.setVisibility(View.GONE);
        }
    }

    private void registerUpdateReceiver() {
        // Only the result action is in the filter, so the receiver's own action test passes for
        // every delivery.
        IntentFilter intentFilter = new IntentFilter(Events.NOTIFY_UI_GET_CHECK_VERSION_UPDATE_RESULT);
        registerReceiver(updateReceiver, intentFilter);
    }

    private void openUserAgreement() {
        Intent intent = new Intent();
        intent.setClass(AboutActivity.this, WebViewActivity.class);

        WebPageConfig config = new WebPageConfig();
        config.setTitle(getString(R.string.string_use_protocol));
        // No separator is added between USING_AGREEMENT and the language, so any separator has to
        // be at the end of USING_AGREEMENT already.
        config.setUrl(App.mVersionConfig.USING_AGREEMENT + App.getCurrentLanguage());
        intent.putExtra("config", config);
        startMyActivity(intent);
    }

    private void checkUpdate() {
        // When sending is disabled, a click does nothing: no spinner, no request and so no dialog
        // afterwards.
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            // The answer returns as NOTIFY_UI_GET_CHECK_VERSION_UPDATE_RESULT to updateReceiver,
            // which hides the spinner shown above.
            Intent intent = new Intent(Events.ACTION_REQUEST_CHECK_VERSION_UPDATE);
            sendBroadcast(intent);
        }
    }

    /**
     * Package-private so UpdateResultReceiver can call it. The badge is refreshed before the
     * switch, and a code other than -1, 0 or 1 does nothing more.
     */
    void handleUpdateResult(int result) {
        refreshAlertVisibility();
        switch (result) {
            // 连接服务器失败
            case -1: {

                showUpdateErrorDialog();
                break;
            }
            // 当前为最新版本
            case 0: {
                showLatestVersionDialog();

                break;
            }
            // 需要升级
            case 1:
                showUpdateDialog();
                break;

            default:
                break;
        }
    }

    private void showLatestVersionDialog() {
        // Both branches show a one-button dialog with the same title and message; the flag picks
        // only the dialog class, and the button just dismisses it.
        if (!App.isUseNewDialog) {
            final AlertDialogUtil util = new AlertDialogUtil(AboutActivity.this, true, false,
                    getString(R.string.string_check_update_title), getString(R.string.string_already_the_latest), null);
            util.setPostiveButtonName(getString(R.string.dialog_accp));
            util.setPostiveButtonListener(new UpdateDialogDismissListener(this, util));
            util.showDialog();
        } else {
            final AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(this, false);
            creator.setTitle(getString(R.string.string_check_update_title));
            creator.setMessage(getString(R.string.string_already_the_latest));
            creator.setCenterKeyListener(new CenterKeyDismissListener(this, creator));
            creator.showDialog();
        }
    }

    private void showUpdateErrorDialog() {
        // Makes the same two-way choice as showLatestVersionDialog, but with the error title and
        // the connect-failed message.
        if (!App.isUseNewDialog) {
            final AlertDialogUtil util = new AlertDialogUtil(AboutActivity.this, true, false,
                    getString(R.string.string_error),
                    getString(R.string.string_check_update_connect_server_fail), null);
            util.setPostiveButtonName(getString(R.string.dialog_accp));
            util.setPostiveButtonListener(new ErrorDialogDismissListener(this, util));
            util.showDialog();
        } else {
            final AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(this, false);
            creator.setTitle(getString(R.string.string_error));
            creator.setMessage(getString(R.string.string_check_update_connect_server_fail));
            creator.setCenterKeyListener(new ErrorCreatorDismissListener(this, creator));
            creator.showDialog();
        }
    }

}
