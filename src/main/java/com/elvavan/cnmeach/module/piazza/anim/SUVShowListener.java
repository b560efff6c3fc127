/*
 * Runs when the 800 ms scale-in of carView ends and splits into parallel chains. The car gets a
 * delayed 800 ms exit that ends in endCallback, the effect view is hidden at 2000 ms, and the two
 * wheels each play TranslateFadeAnimator twice.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class SUVShowListener extends AnimatorListenerAdapter {
    final SUVAnimStarter starter;

    SUVShowListener(SUVAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.suvView.effectView.setVisibility(View.VISIBLE);
        YoYo.with(new SlideOutRightAnimator())
                .delay(2000L).duration(800L)
                .withListener(new SUVFirstCarListener(this)).playOn(starter.carView);
        // Uses the same 2000 as the .delay(2000L) call above, so the hide is timed with the start of
        // that chain.
        starter.suvView.postDelayed(new SUVHideTask(this), 2000L);
        // Each wheel chain takes 1000 + 1000 = 2000 ms, so the wheels turn transparent at about
        // the moment the car exit and the hide begin; the car finishes 800 ms later, 3600 ms after
        // the starter ran.
        YoYo.with(
                new TranslateFadeAnimator(0.0F, 30.0F, -60.0F, -60.0F))
                .duration(1000L)
                .withListener(new SUVLeftWheelListener(this)).playOn(starter.leftWheel);
        // This differs from the left wheel only in the third argument, which is 60 instead of -60.
        YoYo.with(
                new TranslateFadeAnimator(0.0F, 30.0F, 60.0F, -60.0F))
                .duration(1000L)
                .withListener(new SUVRightWheelListener(this)).playOn(starter.rightWheel);
    }
}
