/*
 * Confirm handler that closes its dialog, ends the love-ball setting mode on the host activity
 * and, if the shared App.ball holds a received ball, shows it.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ThrowBallDialogRefreshListener implements ConfirmListener {
    final NewThrowBallIndexActivity1 activity;
    final AlertDialogCreator dialogCreator;

    ThrowBallDialogRefreshListener(NewThrowBallIndexActivity1 hostActivity, AlertDialogCreator creator) {
        activity = hostActivity;
        dialogCreator = creator;
    }

    @Override
    public void onConfirm() {
        if (dialogCreator != null) {
            dialogCreator.dismissDialog();
        }
        // Cleared unconditionally, which lets ThrowBallEventReceiver show later incoming balls
        // again, since it skips them while this flag is true.
        activity.isSettingLoveBall = false;
        if (App.ball != null) {
            activity.showReceivedBall();
        }
    }
}
