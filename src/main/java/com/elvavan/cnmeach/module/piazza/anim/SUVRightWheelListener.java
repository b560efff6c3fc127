/*
 * Second stage of the right wheel. When the first 1000 ms run ends, it plays a new
 * TranslateFadeAnimator with the same arguments for another 1000 ms, and SUVRightWheelEndListener
 * then hides the wheel.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class SUVRightWheelListener extends AnimatorListenerAdapter {
    final SUVShowListener showListener;

    SUVRightWheelListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // These arguments match the left wheel's except the third, which is 60 instead of -60.
        YoYo.with(
                new TranslateFadeAnimator(0.0F,
                        30.0F, 60.0F, -60.0F))
                .withListener(new SUVRightWheelEndListener(this)).duration(1000L)
                .playOn(showListener.starter.rightWheel);
    }
}
