package com.elvavan.cnmeach.module.piazza.anim;

import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Mirror of SUVLeftWheelListener for the right wheel, with a positive third argument. It starts
 * the second pass.
 */
class SUVRightWheelListener implements b_2.b {
    final SUVShowListener showListener;

    SUVRightWheelListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        // The arguments must match SUVShowListener's right-wheel call so both passes move the same
        // way.
        b_2.a(
                new TranslateFadeAnimator(0.0F,
                        30.0F, 60.0F, -60.0F))
                .a(new SUVRightWheelEndListener(this)).a(1000L)
                .a(showListener.starter.rightWheel);
    }
}
