/*
 * Dialog button listener that, for any button index, does one thing: it calls dismissDialog on the
 * AlertDialogUtil it was built with.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;

    AlertDismissListener(AlertDialogUtil alertDialogUtil) {
        this.alertUtil = alertDialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
    }
}
