/*
 * When the throw flight ends, swaps the ball image to the landing animation, plays the system
 * sound and posts BallLandRunnable.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.android.SystemSoundPlayer;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class BallThrowEndListener extends AnimatorListenerAdapter {
    final BallThrowRunnable parent;

    BallThrowEndListener(BallThrowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Measured before the swap, so BallLandRunnable can compare this size with the size after
        // it.
        int measuredHeight = this.parent.activity.animBallImage.getMeasuredHeight();
        int measuredWidth = this.parent.activity.animBallImage.getMeasuredWidth();
        // Clearing the image leaves only the landing background visible.
        this.parent.activity.animBallImage.setImageResource(0);
        this.parent.activity.animBallImage.setBackgroundResource(R.drawable.throwball_land_anim);
        SystemSoundPlayer.getInstance(this.parent.activity).play();
        this.parent.activity.animBallImage.post(new BallLandRunnable(this, measuredWidth, measuredHeight));
    }
}
