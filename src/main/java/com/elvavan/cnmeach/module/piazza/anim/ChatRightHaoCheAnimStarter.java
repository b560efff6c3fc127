/*
 * Runnable that slides vehicleView in with SlideInRightAnimator for 2000 ms.
 * ChatRightHaoCheFrameListener then shows the image and starts its frames, so the image field is
 * kept for that listener.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatRightHaoCheAnimStarter implements Runnable {
    final ChatRightHaoCheAnimView view;
    final ImageView image;

    ChatRightHaoCheAnimStarter(ChatRightHaoCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInRightAnimator()).duration(2000L)
                .withListener(new ChatRightHaoCheFrameListener(this)).playOn(view.vehicleView);
    }
}
