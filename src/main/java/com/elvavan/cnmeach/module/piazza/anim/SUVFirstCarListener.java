/*
 * Last link of the car's chain. When the delayed 800 ms slide-out of carView ends, it forwards
 * that animation to the SUV view's endCallback.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class SUVFirstCarListener extends AnimatorListenerAdapter {
    final SUVShowListener showListener;

    SUVFirstCarListener(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        showListener.starter.suvView.endCallback.onAnimationEnd(animation);
    }
}
