/*
 * Calls the activity's reverseGeoCode first and dismisses the dialog afterwards, so if
 * reverseGeoCode throws, the dismiss is skipped and the dialog stays open.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

/**
 * 点击后先调用界面的地址反查，再关闭弹窗
 */
class RunAndDismissListener implements View.OnClickListener {

    ThrowBallMapActivity activity;
    AlertDialogUtil dialog;

    RunAndDismissListener(ThrowBallMapActivity activity, AlertDialogUtil dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.reverseGeoCode();
        dialog.dismissDialog();
    }
}
