package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.ScaleSlideInAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Runnable for the SUV effect. It holds the car view and both wheel images so later listeners can
 * reach them through starter.
 */
class SUVAnimStarter implements Runnable {
    final SUVAnimView suvView;
    final View carView;
    final ImageView leftWheel;
    final ImageView rightWheel;

    SUVAnimStarter(SUVAnimView suvView, View carView, ImageView leftWheel,
            ImageView rightWheel) {
        this.suvView = suvView;
        this.carView = carView;
        this.leftWheel = leftWheel;
        this.rightWheel = rightWheel;
    }

    @Override
    public void run() {
        // Only carView is chained here. The wheels start in SUVShowListener, after this stage
        // reports back.
        b_2.a(new ScaleSlideInAnimator())
                .a(800L)
                .a(new SUVShowListener(this))
                .a(carView);
    }
}
