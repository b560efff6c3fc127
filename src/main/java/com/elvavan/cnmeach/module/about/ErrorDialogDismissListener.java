/*
 * Positive-button listener for the connection-error dialog built with AlertDialogUtil; it closes
 * the dialog through the util, not the DialogInterface passed in, and ignores which.
 */
package com.elvavan.cnmeach.module.about;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    final AlertDialogUtil util;

    ErrorDialogDismissListener(AboutActivity activity, AlertDialogUtil util) {
        this.activity = activity;
        this.util = util;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        util.dismissDialog();
    }
}
