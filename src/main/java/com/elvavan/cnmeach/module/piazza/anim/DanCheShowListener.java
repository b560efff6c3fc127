package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.elvavan.cnmeach.common.anim.SlideToRightAnimator;
import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Shows the effect view, starts the exit and schedules the effect hide.
 */
class DanCheShowListener implements b_2.b {
    final DanCheAnimStarter starter;

    DanCheShowListener(DanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        starter.view.effectView.setVisibility(View.VISIBLE);
        // The exit chain uses 1500 like the entrance. Its end listener is where endCallback gets
        // called.
        b_2.a(new SlideToRightAnimator())
                .b(2000L).a(1500L)
                .a(new DanCheEndListener(this))
                .a(starter.view.vehicleView);
        // Uses the same 2000 as .b(2000L), so the effect view hides as the exit chain begins.
        starter.view.postDelayed(new DanCheHideTask(this), 2000L);
    }
}
