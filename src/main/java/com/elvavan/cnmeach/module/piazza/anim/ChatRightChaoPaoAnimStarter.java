/*
 * Right-side mirror of ChatLeftChaoPaoAnimStarter: it slides vehicleView in with
 * SlideInRightAnimator over 2000 ms. Then ChatRightChaoPaoFrameListener reveals the image and
 * starts its frame animation.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatRightChaoPaoAnimStarter implements Runnable {
    final ChatRightChaoPaoAnimView view;
    final ImageView image;

    ChatRightChaoPaoAnimStarter(ChatRightChaoPaoAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInRightAnimator()).duration(2000L)
                .withListener(new ChatRightChaoPaoFrameListener(this)).playOn(view.vehicleView);
    }
}
