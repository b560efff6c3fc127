package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Final step of the left-wheel chain. It sets alpha to 0, so the wheel stays hidden after its
 * second pass.
 */
class SUVLeftWheelEndListener implements b_2.b {
    final SUVLeftWheelListener wheelListener;

    SUVLeftWheelEndListener(SUVLeftWheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    @Override
    public void a(a_2 animation) {
        // Hides through alpha, not visibility, so the wheel still takes part in layout.
        wheelListener.showListener.starter.leftWheel.setAlpha(0);
    }
}
