/*
 * Runnable that plays ScaleUpAnimator on the image for 1300 ms. PickThrowBallEndListener then
 * hides and rescales the image and reports to the view's endCallback, so the view is kept for that
 * listener.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.ScaleUpAnimator;
import com.daimajia.androidanimations.library.YoYo;

class PickThrowBallAnimStarter implements Runnable {
    final PickThrowBallAnimView view;
    final ImageView image;

    PickThrowBallAnimStarter(PickThrowBallAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new ScaleUpAnimator()).duration(1300L)
                .withListener(new PickThrowBallEndListener(this)).playOn(image);
    }
}
