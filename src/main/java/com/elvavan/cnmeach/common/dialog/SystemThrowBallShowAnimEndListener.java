package com.elvavan.cnmeach.common.dialog;

import com.daimajia.androidanimations.library.b_2;

/**
 * End of the grow animation; nothing further is needed.
 */
class SystemThrowBallShowAnimEndListener implements b_2.b {
    final SystemThrowBallShowListener showListener;

    SystemThrowBallShowAnimEndListener(SystemThrowBallShowListener systemthrowballshowlistener) {
        showListener = systemthrowballshowlistener;
    }

    public void a(com.nineoldandroids.animation.a_2 animator) {
    }
}
