/*
 * Last link of the HaoChe chain. When the delayed 800 ms slide-out of vehicleView ends, it hands
 * that animation to the view's endCallback, which it reaches through the show listener and
 * starter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class HaoCheFinalStepListener extends AnimatorListenerAdapter {
    final HaoCheShowListener showListener;

    HaoCheFinalStepListener(HaoCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        showListener.starter.view.endCallback.onAnimationEnd(animation);
    }
}
