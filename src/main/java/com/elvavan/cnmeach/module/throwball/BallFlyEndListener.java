/*
 * After a fly animation ends, shows and starts the bubble, then schedules BallFlyNextRunnable 1.2
 * s later to close the step.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class BallFlyEndListener extends AnimatorListenerAdapter {
    final BallFlyAnimRunnable parent;

    BallFlyEndListener(BallFlyAnimRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The bubble is made visible only when type is 0, but start() runs for every type.
        if (this.parent.parent.activity.type == 0) {
            this.parent.parent.activity.bubbleView.setVisibility(View.VISIBLE);
        }

        this.parent.parent.activity.bubbleView.start();
        this.parent.parent.activity.noticeText.postDelayed(new BallFlyNextRunnable(this), 1200L);
    }
}
