/*
 * Runnable that slides the image itself in with SlideInLeftAnimator over 2000 ms, leaving
 * vehicleView unmoved. The attached end listener does nothing, so the sequence stops once the
 * slide ends.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInLeftAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatLeftShuangrencheAnimStarter implements Runnable {
    final ChatLeftShuangrencheAnimView view;
    final ImageView image;

    ChatLeftShuangrencheAnimStarter(ChatLeftShuangrencheAnimView view,
            ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInLeftAnimator())
                .duration(2000L).withListener(new ChatLeftShuangrencheEndListener(this))
                .playOn(image);
    }

}
