package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Final step of the right-wheel chain. It sets alpha to 0 after the second pass and calls no
 * endCallback.
 */
class SUVRightWheelEndListener implements b_2.b {
    final SUVRightWheelListener wheelListener;

    SUVRightWheelEndListener(SUVRightWheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    @Override
    public void a(a_2 animation) {
        // Keeps the wheel in layout but invisible, the same as the left wheel.
        wheelListener.showListener.starter.rightWheel.setAlpha(0);
    }
}
