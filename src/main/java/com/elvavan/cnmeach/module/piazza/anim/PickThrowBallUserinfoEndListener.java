package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Hides the user-info image and then notifies the owning view. It leaves scale and alpha
 * untouched.
 */
class PickThrowBallUserinfoEndListener implements b_2.b {
    final PickThrowBallUserinfoAnimStarter starter;

    PickThrowBallUserinfoEndListener(PickThrowBallUserinfoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        starter.image.setVisibility(View.GONE);
        // Called after the visibility change, so the image is already GONE when endCallback runs.
        starter.view.endCallback.a(animation);
    }
}
