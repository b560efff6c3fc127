/*
 * Passes the click to GoogleWeixinUtil.openWeixinWebsite with the Activity captured at
 * construction, because the dialog callback supplies no Activity. The dialog is not dismissed
 * here.
 */
package com.elvavan.cnmeach.common.util.weixin;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" on the install-WeChat prompt: opens the WeChat website.
 */
final class ConfirmInstallListener implements DialogInterface.OnClickListener {
    final GoogleWeixinUtil util;
    final Activity activity;

    ConfirmInstallListener(GoogleWeixinUtil util, Activity activity) {
        this.util = util;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        util.openWeixinWebsite(activity);
    }
}
