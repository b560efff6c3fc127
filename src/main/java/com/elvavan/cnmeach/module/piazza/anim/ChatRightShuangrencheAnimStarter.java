/*
 * Runnable that slides the image itself in with SlideInRightAnimator over 2000 ms, leaving
 * vehicleView unmoved. The attached end listener does nothing, so the sequence stops once the
 * slide ends.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatRightShuangrencheAnimStarter implements Runnable {
    final ChatRightShuangrencheAnimView view;
    final ImageView image;

    ChatRightShuangrencheAnimStarter(ChatRightShuangrencheAnimView view,
            ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInRightAnimator())
                .duration(2000L).withListener(new ChatRightShuangrencheEndListener(this))
                .playOn(image);
    }

}
