package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.GrowAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Runnable that chains GrowAnimator on the user-info image, with PickThrowBallUserinfoEndListener
 * as the callback.
 */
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
        // Unlike PickThrowBallEndListener, the listener given here leaves the image's scale as it
        // is.
        b_2.a(new GrowAnimator()).a(1000L)
                .a(new PickThrowBallUserinfoEndListener(this)).a(image);
    }
}
