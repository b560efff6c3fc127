/*
 * Dialog button listener whose only action, for any button, is to call dismissDialog on the
 * AlertDialogUtil passed to its constructor.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil alertUtil;

    AlertOkListener(AlertDialogUtil alertDialogUtil) {
        this.alertUtil = alertDialogUtil;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.alertUtil.dismissDialog();
    }
}
