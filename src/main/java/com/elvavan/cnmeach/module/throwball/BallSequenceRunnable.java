/*
 * Drives the avatar marquee, one ball per pass indexed by the activity's marqueeIndex, and hides
 * the head view once the list is null, empty or used up.
 */
package com.elvavan.cnmeach.module.throwball;

import java.util.ArrayList;

class BallSequenceRunnable implements Runnable {
    final ThrowBallMapActivity activity;
    final ArrayList balls;

    BallSequenceRunnable(ThrowBallMapActivity activity, ArrayList balls) {
        this.activity = activity;
        this.balls = balls;
    }

    @Override
    public void run() {
        if (this.balls != null && this.balls.size() != 0 && this.activity.marqueeIndex < this.balls.size()) {
            if (this.activity.type == 1 || this.activity.type == 2) {
                this.activity.hideHeadView();
                // For type 1 or 2 it reposts itself without advancing, re-checking on every pass
                // until type changes.
                this.activity.noticeText.post(this);
                return;
            }

            this.activity.headImage1.setVisibility(0);
            this.activity.headImage2.setVisibility(0);
            Ball ball = (Ball) this.balls.get(this.activity.marqueeIndex);
            this.activity.headImage1.loadImage(ball.throw_avatar);
            this.activity.headImage2.loadImage(ball.receive_avatar);
            // Passing this as next lets BallFlyNextRunnable loop back here after each step.
            this.activity.noticeText.post(new BallFlyAnimRunnable(this, this));
            return;
        }

        this.activity.hideHeadView();
    }
}
