/*
 * Plays a four-frame burst on the boom view, one frame per 50 ms tracked by boomFrame, then
 * restores the throw screen: re-enables the button, shows any pending number and either shows the
 * ball or, if none is set, the empty state.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

class BoomFrameRunnable implements Runnable {
    final NewThrowBallIndexActivity1 activity;

    BoomFrameRunnable(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int drawableRes = R.drawable.hystar_1;
            // boomFrame 0 maps to hystar_1 and 3 to hystar_4; any other value also shows hystar_1.
            switch (this.activity.boomFrame) {
                case 1:
                    drawableRes = R.drawable.hystar_2;
                    break;
                case 2:
                    drawableRes = R.drawable.hystar_3;
                    break;
                case 3:
                    drawableRes = R.drawable.hystar_4;
                    break;
                default:
                    drawableRes = R.drawable.hystar_1;
            }

        this.activity.showView(R.id.boom);
        this.activity.setBackgroundRes(R.id.boom, drawableRes);
        ++this.activity.boomFrame;
        // Starting from 0 the frames run 0, 1, 2, 3 with three 50 ms waits between them; on
        // reaching 4 the counter resets to 0 for the next burst.
        if (this.activity.boomFrame != 4) {
            this.activity.boomAnimView.postDelayed(this, 50L);
        } else {
            this.activity.boomFrame = 0;
            this.activity.hideView(R.id.boom);
            this.activity.throwBallButton.setClickable(true);
            // A pendingNumber of 0 means nothing is waiting; it is cleared after being shown.
            if (this.activity.pendingNumber != 0) {
                this.activity.showNumber(this.activity.pendingNumber);
                this.activity.pendingNumber = 0;
            }

            if (App.ball != null) {
                this.activity.showBall();
            } else {
                // Waits half a second before checking whether the ball layout is still hidden.
                this.activity.boomAnimView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.ballLayout.getVisibility() == 8) {
                            activity.showNoBall();
                            if (activity.entryView != null) {
                                activity.entryView.setVisibility(0);
                            }
                        }
                    }
                }, 500L);
            }
        }

    }
}
