package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Listener for the last HaoChe stage. It forwards to the owning view's endCallback, reached
 * through showListener.starter.
 */
class HaoCheFinalStepListener implements b_2.b {
    final HaoCheShowListener showListener;

    HaoCheFinalStepListener(HaoCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        // Passes the same animation object through to endCallback unchanged.
        showListener.starter.view.endCallback.a(animation);
    }
}
