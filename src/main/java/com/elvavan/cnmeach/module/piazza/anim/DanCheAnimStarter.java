/*
 * Runnable that starts the DanChe sequence by playing SlideFromLeftAnimator on vehicleView for
 * 1500 ms. It carries no image, and DanCheShowListener runs the rest once the slide ends.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.elvavan.cnmeach.common.anim.SlideFromLeftAnimator;
import com.daimajia.androidanimations.library.YoYo;

class DanCheAnimStarter implements Runnable {
    final DanCheAnimView view;

    DanCheAnimStarter(DanCheAnimView view) {
        this.view = view;
    }

    @Override
    public void run() {
        YoYo.with(new SlideFromLeftAnimator())
                .duration(1500L)
                .withListener(new DanCheShowListener(this))
                .playOn(view.vehicleView);
    }
}
