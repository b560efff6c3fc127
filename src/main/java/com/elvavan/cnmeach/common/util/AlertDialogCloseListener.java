/*
 * Click listener for an AlertDialogUtil dialog button; it ignores which button was pressed and
 * only tells the owning AlertDialogUtil to dismiss its dialog.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

final class AlertDialogCloseListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;

    AlertDialogCloseListener(AlertDialogUtil alertDialogUtil) {
        this.alertUtil = alertDialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
    }
}
