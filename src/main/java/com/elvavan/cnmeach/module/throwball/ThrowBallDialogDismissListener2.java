/*
 * Click handler for a dialog button that only closes the wrapped AlertDialogUtil dialog; it keeps
 * the host activity reference but never uses it.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallDialogDismissListener2 implements android.content.DialogInterface.OnClickListener {
    final NewThrowBallIndexActivity1 activity;
    final AlertDialogUtil dialogUtil;

    ThrowBallDialogDismissListener2(NewThrowBallIndexActivity1 hostActivity, AlertDialogUtil dialog) {
        activity = hostActivity;
        dialogUtil = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // With no dialog the click does nothing.
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
    }
}
