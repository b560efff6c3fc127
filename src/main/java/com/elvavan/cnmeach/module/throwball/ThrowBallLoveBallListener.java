/*
 * Confirm callback that ends ball setting and shows any pending received ball; unlike the dialog
 * listeners, it has no dialog to dismiss.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ThrowBallLoveBallListener implements ConfirmListener {
    @Override
    public void onConfirm() {
        activity.isSettingLoveBall = false;
        if (App.ball != null) {
            activity.showReceivedBall();

        }
    }

    ThrowBallLoveBallListener(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    final NewThrowBallIndexActivity1 activity;
}
