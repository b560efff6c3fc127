package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * End listener for the DanChe exit. It forwards the animation to endCallback.
 */
class DanCheEndListener implements b_2.b {
    final DanCheShowListener showListener;

    DanCheEndListener(DanCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        showListener.starter.view.endCallback.a(animation);
    }
}
