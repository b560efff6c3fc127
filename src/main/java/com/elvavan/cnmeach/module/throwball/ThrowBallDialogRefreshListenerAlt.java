/*
 * Confirm handler with the same steps as ThrowBallDialogRefreshListener: close the dialog, leave
 * love-ball setting mode, then show the received ball if App.ball is set.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ThrowBallDialogRefreshListenerAlt implements ConfirmListener {
    final NewThrowBallIndexActivity1 activity;
    final AlertDialogCreator dialogCreator;

    ThrowBallDialogRefreshListenerAlt(NewThrowBallIndexActivity1 hostActivity, AlertDialogCreator creator) {
        activity = hostActivity;
        dialogCreator = creator;
    }

    @Override
    public void onConfirm() {
        if (dialogCreator != null) {
            dialogCreator.dismissDialog();
        }
        // Cleared before the App.ball check, so setting mode ends even when no ball is waiting;
        // the event receiver ignores incoming balls while this is true.
        activity.isSettingLoveBall = false;
        if (App.ball != null) {
            activity.showReceivedBall();
        }
    }
}
