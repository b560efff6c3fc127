/*
 * Listener on the grow animation played when the user throw-ball dialog shows; its end callback
 * does nothing.
 */
package com.elvavan.cnmeach.common.dialog;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

class UserThrowBallShowAnimEndListener extends AnimatorListenerAdapter {
    final UserThrowBallShowListener showListener;

    UserThrowBallShowAnimEndListener(UserThrowBallShowListener userthrowballshowlistener) {
        showListener = userthrowballshowlistener;
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
    }
}
