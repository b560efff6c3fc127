/*
 * Dialog button handler that ends ball setting. It dismisses the dialog if one is held, clears
 * isSettingLoveBall, and shows the received ball if App.ball is pending.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallLeaveDialogConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
        // With the flag cleared, the end of the countdown in ThrowBallMessageHandler shows dialog
        // 23 again.
        activity.isSettingLoveBall = false;
        if (App.ball != null) {
            activity.showReceivedBall();
        }
    }

    ThrowBallLeaveDialogConfirmListener(NewThrowBallIndexActivity1 activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    final NewThrowBallIndexActivity1 activity;
    final AlertDialogUtil dialogUtil;
}
