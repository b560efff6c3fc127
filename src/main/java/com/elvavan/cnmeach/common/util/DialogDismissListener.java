/*
 * Dismisses the owning AlertDialogUtil's dialog whenever any of its buttons is clicked.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final AlertDialogUtil dialogUtil;

    DialogDismissListener(AlertDialogUtil alertdialogutil) {
        super();
        dialogUtil = alertdialogutil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index plays no part in the outcome.
        dialogUtil.dismissDialog();
    }
}
