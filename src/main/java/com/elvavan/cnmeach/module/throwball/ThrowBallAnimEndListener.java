/*
 * When the throw animation ends, hides the animated view, restores the entry view, shows any
 * pending number and then the ball or the empty state, and finally clears isAnimating and
 * schedules refreshRunnable 2 s later.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

class ThrowBallAnimEndListener implements Animation.AnimationListener {
    final NewThrowBallIndexActivity1 activity;
    final View view;

    ThrowBallAnimEndListener(NewThrowBallIndexActivity1 activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(8);
        if (this.activity.entryView != null) {
            this.activity.entryView.setVisibility(0);
        }

        // A pendingNumber of 0 means none; it is reset after being shown so that it appears once.
        if (this.activity.pendingNumber != 0) {
            this.activity.showNumber(this.activity.pendingNumber);
            this.activity.pendingNumber = 0;
        }

        if (App.ball != null) {
            this.activity.showBall();
        } else {
            try {
                // Sleeps on the thread running this callback, blocking it for 500 ms, then checks
                // whether ballLayout is still GONE.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (this.activity.ballLayout.getVisibility() == 8) {
                this.activity.showNoBall();
                if (this.activity.entryView != null) {
                    this.activity.entryView.setVisibility(0);
                }
            }
        }

        this.activity.isAnimating = false;
        this.activity.handler.postDelayed(this.activity.refreshRunnable, 2000L);
    }
}
