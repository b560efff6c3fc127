/*
 * Runnable that opens the HaoChe sequence. It scales and slides vehicleView in over 800 ms, then
 * HaoCheShowListener shows the effect view and image, hides them and runs the exit.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.ScaleSlideInAnimator;
import com.daimajia.androidanimations.library.YoYo;

class HaoCheAnimStarter implements Runnable {
    final HaoCheAnimView view;
    final ImageView image;

    HaoCheAnimStarter(HaoCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new ScaleSlideInAnimator())
                .duration(800L)
                .withListener(new HaoCheShowListener(this))
                .playOn(view.vehicleView);
    }
}
