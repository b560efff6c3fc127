/*
 * Middle stage of the HaoChe sequence, run when the 800 ms scale-in ends. From this one callback
 * it shows the effect view, queues the exit slide, starts the image's frame animation and posts
 * HaoCheHideTask.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideOutRightAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HaoCheShowListener extends AnimatorListenerAdapter {
    final HaoCheAnimStarter starter;

    HaoCheShowListener(HaoCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // The exit plays from 2000 to 2800 ms after this point, so the full run is 800 + 2000 +
        // 800 = 3600 ms before HaoCheFinalStepListener calls endCallback.
        YoYo.with(new SlideOutRightAnimator())
                .delay(2000L).duration(800L)
                .withListener(new HaoCheFinalStepListener(this))
                .playOn(starter.view.vehicleView);
        // The cast below needs the image background to be an AnimationDrawable.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
        // Uses the same 2000 as .delay(2000L), so the image and effect hide as the exit chain begins.
        starter.view.postDelayed(new HaoCheHideTask(this), 2000L);
    }
}
