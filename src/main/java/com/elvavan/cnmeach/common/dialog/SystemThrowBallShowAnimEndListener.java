/*
 * Listener on the grow animation played when the system throw-ball dialog shows. It keeps the show
 * listener, but its end callback does nothing.
 */
package com.elvavan.cnmeach.common.dialog;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SystemThrowBallShowAnimEndListener extends AnimatorListenerAdapter {
    final SystemThrowBallShowListener showListener;

    SystemThrowBallShowAnimEndListener(SystemThrowBallShowListener systemthrowballshowlistener) {
        showListener = systemthrowballshowlistener;
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
    }
}
