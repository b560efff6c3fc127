/*
 * Recentres the ball image after its content switches to the landing animation, starts that
 * animation and schedules BallLandEndRunnable 700 ms later.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.drawable.AnimationDrawable;

class BallLandRunnable implements Runnable {
    final BallThrowEndListener parent;
    final int width, height;

    BallLandRunnable(BallThrowEndListener parent, int width, int height) {
        this.parent = parent;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Shifts by half the old size minus half the new, so the centre stays put; e.g. old width
        // 40, new 100 moves translation by 20 - 50 = -30. Integer halves drop odd pixels.
        this.parent.parent.activity.animBallImage.setTranslationX(this.parent.parent.activity.animBallImage.getTranslationX() - (float) (this.parent.parent.activity.animBallImage.getMeasuredWidth() / 2) + (float) (this.width / 2));
        this.parent.parent.activity.animBallImage.setTranslationY(this.parent.parent.activity.animBallImage.getTranslationY() - (float) (this.parent.parent.activity.animBallImage.getMeasuredHeight() / 2) + (float) (this.height / 2));
        ((AnimationDrawable) this.parent.parent.activity.animBallImage.getBackground()).start();
        this.parent.parent.activity.animBallImage.postDelayed(new BallLandEndRunnable(this), 700L);
    }
}
