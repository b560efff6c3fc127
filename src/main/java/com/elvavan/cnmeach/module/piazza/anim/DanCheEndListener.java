/*
 * Last link of the DanChe chain. When the 1500 ms exit slide ends, it forwards that animation to
 * the view's endCallback, which it finds through the show listener and the starter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class DanCheEndListener extends AnimatorListenerAdapter {
    final DanCheShowListener showListener;

    DanCheEndListener(DanCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        showListener.starter.view.endCallback.onAnimationEnd(animation);
    }
}
