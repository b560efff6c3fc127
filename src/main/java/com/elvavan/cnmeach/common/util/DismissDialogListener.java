/*
 * Dialog button handler that dismisses the AlertDialogUtil given at construction. It ignores the
 * DialogInterface passed to onClick, so the wrapper's own dismiss path always runs.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AlertDialogUtil dialog;

    DismissDialogListener(AlertDialogUtil dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismissDialog();
    }
}
