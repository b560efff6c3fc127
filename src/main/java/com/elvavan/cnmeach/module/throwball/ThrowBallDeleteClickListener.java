/*
 * Confirms deleting one of the user's balls: it first dismisses the dialog, then sends a delete
 * request with the ball's id through IqRequestSender.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

import net.calnovan.IqRequestSender;

class ThrowBallDeleteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
        IqRequestSender.sendDeleteUserBall(ball.getBallid());
    }

    ThrowBallDeleteClickListener(MyThrowBallActivity activity, AlertDialogUtil dialogUtil, Ball ball) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
        this.ball = ball;
    }

    final MyThrowBallActivity activity;
    final AlertDialogUtil dialogUtil;
    /**
     * Ball whose id is sent, fixed when the listener is built.
     */
    final Ball ball;
}
