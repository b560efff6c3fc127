package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Right chat HaoChe starter. It slides vehicleView in from the right, and the frame listener then
 * starts the image's frames.
 */
class ChatRightHaoCheAnimStarter implements Runnable {
    final ChatRightHaoCheAnimView view;
    final ImageView image;

    ChatRightHaoCheAnimStarter(ChatRightHaoCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        // This uses the same animator class and 2000 value as ChatRightChaoPaoAnimStarter.
        b_2.a(new SlideInRightAnimator()).a(2000L)
                .a(new ChatRightHaoCheFrameListener(this)).a(view.vehicleView);
    }
}
