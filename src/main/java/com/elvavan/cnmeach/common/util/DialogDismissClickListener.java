/*
 * Button click handler that closes the dialog through the AlertDialogUtil it was created with.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

class DialogDismissClickListener implements android.content.DialogInterface.OnClickListener {

    final AlertDialogUtil dialogUtil;

    DialogDismissClickListener(AlertDialogUtil alertdialogutil) {
        super();
        dialogUtil = alertdialogutil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button routes here alike, since the which argument is never read.
        dialogUtil.dismissDialog();
    }
}
