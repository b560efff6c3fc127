/*
 * Positive-button listener for the already-latest dialog built with AlertDialogUtil; a click only
 * dismisses the dialog through the util, and the about screen stays open.
 */
package com.elvavan.cnmeach.module.about;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class UpdateDialogDismissListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    final AlertDialogUtil util;

    UpdateDialogDismissListener(AboutActivity activity, AlertDialogUtil util) {
        this.activity = activity;
        this.util = util;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        util.dismissDialog();
    }
}
