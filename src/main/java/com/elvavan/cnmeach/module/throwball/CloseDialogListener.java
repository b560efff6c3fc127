/*
 * Click handler that only dismisses the AlertDialogUtil dialog it was built with; the stored
 * activity is not touched by the click.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

/**
 * 点击后关闭弹窗
 */
class CloseDialogListener implements View.OnClickListener {

    ThrowBallMapActivity activity;
    AlertDialogUtil dialog;

    CloseDialogListener(ThrowBallMapActivity activity, AlertDialogUtil dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
