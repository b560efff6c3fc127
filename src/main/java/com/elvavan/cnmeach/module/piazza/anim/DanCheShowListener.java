/*
 * Runs when the 1500 ms slide-in ends. It shows the effect view, schedules the exit slide of
 * vehicleView after a 2000 ms pause, and posts DanCheHideTask on the same timer.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideToRightAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class DanCheShowListener extends AnimatorListenerAdapter {
    final DanCheAnimStarter starter;

    DanCheShowListener(DanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // Timing totals 1500 in + 2000 pause + 1500 out = 5000 ms, from the starter's run until
        // DanCheEndListener calls endCallback.
        YoYo.with(new SlideToRightAnimator())
                .delay(2000L).duration(1500L)
                .withListener(new DanCheEndListener(this))
                .playOn(starter.view.vehicleView);
        // Uses the same 2000 as .delay(2000L), so the effect view hides as the exit chain begins.
        starter.view.postDelayed(new DanCheHideTask(this), 2000L);
    }
}
