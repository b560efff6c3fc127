/*
 * Runnable that starts the SUV sequence and holds the four views each later SUV listener reaches
 * through it. It scales carView in over 800 ms, and then SUVShowListener drives the car exit, the
 * effect view and both wheels.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.ScaleSlideInAnimator;
import com.daimajia.androidanimations.library.YoYo;

class SUVAnimStarter implements Runnable {
    /**
     * This gives the later steps effectView, postDelayed and endCallback; carView is the part that
     * is actually moved.
     */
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
        YoYo.with(new ScaleSlideInAnimator())
                .duration(800L)
                .withListener(new SUVShowListener(this))
                .playOn(carView);
    }
}
