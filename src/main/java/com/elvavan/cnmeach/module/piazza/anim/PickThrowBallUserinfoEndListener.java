/*
 * Runs after the 1000 ms grow animation of the image ends. It sets the image to GONE, leaving its
 * scale as the animator left it, and then calls the view's endCallback.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class PickThrowBallUserinfoEndListener extends AnimatorListenerAdapter {
    final PickThrowBallUserinfoAnimStarter starter;

    PickThrowBallUserinfoEndListener(PickThrowBallUserinfoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        starter.image.setVisibility(View.GONE);
        // Runs after the hide, so the callback sees the image already GONE.
        starter.view.endCallback.onAnimationEnd(animation);
    }
}
