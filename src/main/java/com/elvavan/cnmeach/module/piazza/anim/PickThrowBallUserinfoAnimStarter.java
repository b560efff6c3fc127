/*
 * Runnable that plays GrowAnimator on the image for 1000 ms. Once the animation ends,
 * PickThrowBallUserinfoEndListener hides the image and reports to the view's endCallback, so the
 * view is kept for that listener.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.GrowAnimator;
import com.daimajia.androidanimations.library.YoYo;

class PickThrowBallUserinfoAnimStarter implements Runnable {
    final PickThrowBallShowUserinfoAnimView view;
    final ImageView image;

    PickThrowBallUserinfoAnimStarter(PickThrowBallShowUserinfoAnimView view,
            ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new GrowAnimator()).duration(1000L)
                .withListener(new PickThrowBallUserinfoEndListener(this)).playOn(image);
    }
}
