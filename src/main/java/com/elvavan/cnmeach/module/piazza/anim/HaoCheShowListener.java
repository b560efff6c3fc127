package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Second HaoChe stage. It shows the effect view, starts the exit chain and the image frames, and
 * schedules HaoCheHideTask.
 */
class HaoCheShowListener implements b_2.b {
    final HaoCheAnimStarter starter;

    HaoCheShowListener(HaoCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // HaoCheFinalStepListener on this chain is the only place endCallback is reached for
        // HaoChe.
        b_2.a(new SlideOutRightAnimator())
                .b(2000L).a(800L)
                .a(new HaoCheFinalStepListener(this))
                .a(starter.view.vehicleView);
        // The image is made visible before its background starts. The background must be an
        // AnimationDrawable.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
        // Uses the same 2000 as .b(2000L), so the image and effect hide as the exit chain begins.
        starter.view.postDelayed(new HaoCheHideTask(this), 2000L);
    }
}
