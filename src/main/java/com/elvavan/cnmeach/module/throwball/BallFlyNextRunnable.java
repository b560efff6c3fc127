/*
 * Ends one marquee step: stops and hides the bubble, advances marqueeIndex and reposts the
 * sequence runnable held as next.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

class BallFlyNextRunnable implements Runnable {
    final BallFlyEndListener parent;

    BallFlyNextRunnable(BallFlyEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.parent.activity.bubbleView.stop();
        this.parent.parent.parent.activity.bubbleView.setVisibility(View.INVISIBLE);
        // Advancing here is what lets the sequence reach the list end and stop.
        this.parent.parent.parent.activity.marqueeIndex++;
        this.parent.parent.parent.activity.noticeText.post(this.parent.parent.next);
    }
}
