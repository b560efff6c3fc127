/*
 * Runnable that slides the image itself, not vehicleView, in with SlideInLeftSimpleAnimator over
 * 2000 ms. Its end listener has an empty body, so nothing follows the slide.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInLeftSimpleAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatLeftDanCheAnimStarter implements Runnable {
    final ChatLeftDanCheAnimView view;
    final ImageView image;

    ChatLeftDanCheAnimStarter(ChatLeftDanCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInLeftSimpleAnimator())
                .duration(2000L).withListener(new ChatLeftDanCheEndListener(this))
                .playOn(image);
    }
}
