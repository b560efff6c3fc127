/*
 * Cleanup after the 1300 ms scale-up of the image: it removes the image from layout, shrinks it,
 * and only then notifies the view's endCallback.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class PickThrowBallEndListener extends AnimatorListenerAdapter {
    final PickThrowBallAnimStarter starter;

    PickThrowBallEndListener(PickThrowBallAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.image.setVisibility(View.GONE);
        // Both axes are set to 0.3, so the image is left shrunk while GONE; this is the state a
        // later run of the starter finds it in.
        starter.image.setScaleX(0.3F);
        starter.image.setScaleY(0.3F);
        // This call comes last, so the callback sees the image already hidden and rescaled.
        starter.view.endCallback.onAnimationEnd(animation);
    }
}
