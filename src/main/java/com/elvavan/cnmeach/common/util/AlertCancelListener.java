/*
 * Click listener for an AlertDialogUtil dialog button; whatever button index arrives, it only asks
 * that AlertDialogUtil to dismiss its dialog.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

final class AlertCancelListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;

    AlertCancelListener(AlertDialogUtil alertDialogUtil) {
        this.alertUtil = alertDialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
    }
}
