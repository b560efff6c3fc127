/*
 * Hides the pick animation and opens the dialog for whatever a pick returned, passing the
 * activity's delayHandler to the dialog.
 */
package com.elvavan.cnmeach.module.throwball;

import net.dalrira.SystemThrowBallBean;
import net.dalrira.UserThrowBallBean;

class ShowBallInfoRunnable implements Runnable {
    final ThrowBallMapActivity activity;
    final UserThrowBallBean userBall;
    final SystemThrowBallBean systemBall;

    ShowBallInfoRunnable(ThrowBallMapActivity activity, UserThrowBallBean userBall, SystemThrowBallBean systemBall) {
        this.activity = activity;
        this.userBall = userBall;
        this.systemBall = systemBall;
    }

    public void run() {
        this.activity.pickAnimImage.setVisibility(8);
        // A user ball wins over a system award and is saved in pickedUserBall before its dialog
        // opens; if both are null only the image is hidden.
        if (this.userBall != null) {
            this.activity.pickedUserBall = this.userBall;
            this.activity.pickDialogUtil.showUserBallDialog(this.userBall, this.activity.delayHandler);
        } else if (this.systemBall != null) {
            this.activity.pickDialogUtil.showSystemAwardDialog(this.systemBall, this.activity.delayHandler);
        }

    }
}
