/*
 * Second stage of the left wheel. When the first 1000 ms TranslateFadeAnimator run ends, it plays
 * a new animator with the same arguments for another 1000 ms. SUVLeftWheelEndListener then makes
 * the wheel transparent, about 2000 ms after the show stage.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class SUVLeftWheelListener extends AnimatorListenerAdapter {
    final SUVShowListener showListener;

    SUVLeftWheelListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        YoYo.with(
                new TranslateFadeAnimator(0.0F, 30.0F, -60.0F, -60.0F))
                .withListener(new SUVLeftWheelEndListener(this))
                .duration(1000L)
                .playOn(showListener.starter.leftWheel);
    }
}
