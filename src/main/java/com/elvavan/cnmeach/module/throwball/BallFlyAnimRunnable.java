/*
 * Runs one fly step of the avatar marquee: both head images animate for 600 ms, and
 * BallFlyEndListener takes over when headImage2 finishes.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.anim.StarFlyAnimator;
import com.daimajia.androidanimations.library.YoYo;

class BallFlyAnimRunnable implements Runnable {
    final BallSequenceRunnable parent;
    final Runnable next;

    BallFlyAnimRunnable(BallSequenceRunnable parent, Runnable next) {
        this.parent = parent;
        this.next = next;
    }

    @Override
    public void run() {
        YoYo.with(new StarFlyAnimator(true)).duration(600L).withListener(new BallFlyEndListener(this)).playOn(this.parent.activity.headImage2);
        // This animation has no listener, so only headImage2's end advances the chain.
        YoYo.with(new StarFlyAnimator(false)).duration(600L).playOn(this.parent.activity.headImage1);
    }
}
