/*
 * Runnable that slides vehicleView in with SlideInLeftAnimator over 2000 ms. Only when that slide
 * ends does ChatLeftChaoPaoFrameListener reveal the image and start its frame animation, so the
 * image field is carried here for that listener.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInLeftAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatLeftChaoPaoAnimStarter implements Runnable {
    final ChatLeftChaoPaoAnimView view;
    final ImageView image;

    ChatLeftChaoPaoAnimStarter(ChatLeftChaoPaoAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInLeftAnimator()).duration(2000L)
                .withListener(new ChatLeftChaoPaoFrameListener(this)).playOn(view.vehicleView);
    }
}
