/*
 * Click handler that closes the dialog held by the given AlertDialogUtil; the click does nothing
 * else, and the view argument is ignored.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DismissDialogClickListener implements View.OnClickListener {
    final ThrowBallMapActivity activity;
    final AlertDialogUtil dialogUtil;

    DismissDialogClickListener(ThrowBallMapActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    public void onClick(View view) {
        this.dialogUtil.dismissDialog();
    }
}
