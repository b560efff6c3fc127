/*
 * Final step of the left wheel. After its second 1000 ms TranslateFadeAnimator run, it sets alpha
 * to 0 so the wheel ends fully transparent.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class SUVLeftWheelEndListener extends AnimatorListenerAdapter {
    final SUVLeftWheelListener wheelListener;

    SUVLeftWheelEndListener(SUVLeftWheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        wheelListener.showListener.starter.leftWheel.setAlpha(0);
    }
}
