package com.elvavan.cnmeach.module.piazza.anim;

import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Runs after the first left-wheel pass and starts one more pass with the same
 * TranslateFadeAnimator arguments.
 */
class SUVLeftWheelListener implements b_2.b {
    final SUVShowListener showListener;

    SUVLeftWheelListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        // Here the listener is set before the 1000 value, the reverse of SUVShowListener. The
        // other calls are the same.
        b_2.a(
                new TranslateFadeAnimator(0.0F, 30.0F, -60.0F, -60.0F))
                .a(new SUVLeftWheelEndListener(this))
                .a(1000L)
                .a(showListener.starter.leftWheel);
    }
}
