package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * End listener for the SUV car exit. It is the one path in the SUV set that calls endCallback.
 */
class SUVFirstCarListener implements b_2.b {
    final SUVShowListener showListener;

    SUVFirstCarListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        showListener.starter.suvView.endCallback.a(animation);
    }
}
