/*
 * Click handler that only dismisses the dialog held by the given AlertDialogUtil and leaves the
 * activity's state as it is.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallDismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }

    ThrowBallDismissClickListener(MyThrowBallActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    final MyThrowBallActivity activity;
    final AlertDialogUtil dialogUtil;
}
