/*
 * Closes the prompt through the AlertDialogUtil it was given rather than through the
 * DialogInterface passed to onClick. Which button was pressed is not checked.
 */
package com.elvavan.cnmeach.common.util.weixin;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

/**
 * "No" on the install-WeChat prompt: closes the prompt.
 */
final class CancelInstallListener implements DialogInterface.OnClickListener {
    final GoogleWeixinUtil util;
    final AlertDialogUtil dialogUtil;

    CancelInstallListener(GoogleWeixinUtil util, AlertDialogUtil dialogUtil) {
        this.util = util;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogUtil.dismissDialog();
    }
}
