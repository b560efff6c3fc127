/*
 * Runnable that slides the image, not vehicleView, in with SlideInRightSimpleAnimator over 2000
 * ms. ChatRightDanCheEndListener has an empty body, so nothing happens after the slide.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightSimpleAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatRightDanCheAnimStarter implements Runnable {
    final ChatRightDanCheAnimView view;
    final ImageView image;

    ChatRightDanCheAnimStarter(ChatRightDanCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInRightSimpleAnimator())
                .duration(2000L).withListener(new ChatRightDanCheEndListener(this)).playOn(image);
    }
}
