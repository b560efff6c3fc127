/*
 * Dialog button handler that leaves ball setting. It closes any held dialog, clears
 * isSettingLoveBall, and shows the pending received ball when App.ball is set.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallLeaveDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
        // Clearing the flag re-enables dialog 23 at the end of the message-21 countdown.
        activity.isSettingLoveBall = false;
        if (App.ball != null) {
            activity.showReceivedBall();
        }
    }

    ThrowBallLeaveDialogListener(NewThrowBallIndexActivity1 activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    final NewThrowBallIndexActivity1 activity;
    final AlertDialogUtil dialogUtil;
}
