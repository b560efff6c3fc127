/*
 * Runnable that opens a timed vehicle sequence. It scales and slides vehicleView in over 800 ms,
 * and then ChatLeftChaoPaoShowListener takes over the rest of the sequence.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.ScaleSlideInAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChaoPaoAnimStarter implements Runnable {
    final ChaoPaoAnimView view;
    /**
     * This starter does not touch it; the show listener and the hide task reach it through this
     * starter.
     */
    final ImageView image;

    ChaoPaoAnimStarter(ChaoPaoAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new ScaleSlideInAnimator())
                .duration(800L)
                .withListener(new ChatLeftChaoPaoShowListener(this))
                .playOn(view.vehicleView);
    }
}
