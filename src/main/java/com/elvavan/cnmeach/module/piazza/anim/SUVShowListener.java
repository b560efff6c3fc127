package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.elvavan.cnmeach.common.anim.TranslateFadeAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Runs after the SUV entrance. It starts the exit, schedules the effect hide and starts both wheel
 * animations at once.
 */
class SUVShowListener implements b_2.b {
    final SUVAnimStarter starter;

    SUVShowListener(SUVAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        // The effect view becomes visible here and SUVHideTask makes it INVISIBLE 2000 later.
        starter.suvView.effectView.setVisibility(View.VISIBLE);
        // endCallback is reached only through SUVFirstCarListener on this chain. The wheel chains
        // never call it.
        b_2.a(new SlideOutRightAnimator())
                .b(2000L).a(800L)
                .a(new SUVFirstCarListener(this)).a(starter.carView);
        // Uses the same 2000 as the .b(2000L) call above, so the hide is timed with the start of
        // that chain.
        starter.suvView.postDelayed(new SUVHideTask(this), 2000L);
        // The left and right wheels share every argument except the third, -60 against 60, which
        // mirrors them.
        b_2.a(
                new TranslateFadeAnimator(0.0F, 30.0F, -60.0F, -60.0F))
                .a(1000L)
                .a(new SUVLeftWheelListener(this)).a(starter.leftWheel);
        b_2.a(
                new TranslateFadeAnimator(0.0F, 30.0F, 60.0F, -60.0F))
                .a(1000L)
                .a(new SUVRightWheelListener(this)).a(starter.rightWheel);
    }
}
