package com.elvavan.cnmeach.common.dialog;

import com.daimajia.androidanimations.library.b_2;

/**
 * End of the grow animation; nothing further is needed.
 */
class UserThrowBallShowAnimEndListener implements b_2.b {
    final UserThrowBallShowListener showListener;

    UserThrowBallShowAnimEndListener(UserThrowBallShowListener userthrowballshowlistener) {
        showListener = userthrowballshowlistener;
    }

    public void a(com.nineoldandroids.animation.a_2 animator) {
    }
}
