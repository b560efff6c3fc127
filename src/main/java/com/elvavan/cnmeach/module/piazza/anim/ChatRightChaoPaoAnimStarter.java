package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Right chat ChaoPao starter. It mirrors the left one with SlideInRightAnimator on vehicleView.
 */
class ChatRightChaoPaoAnimStarter implements Runnable {
    final ChatRightChaoPaoAnimView view;
    final ImageView image;

    ChatRightChaoPaoAnimStarter(ChatRightChaoPaoAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        // The frame image stays untouched until ChatRightChaoPaoFrameListener runs.
        b_2.a(new SlideInRightAnimator()).a(2000L)
                .a(new ChatRightChaoPaoFrameListener(this)).a(view.vehicleView);
    }
}
