/*
 * Runnable that slides vehicleView in with SlideInLeftAnimator for 2000 ms.
 * ChatLeftHaoCheFrameListener then shows the image and starts its frames, so the image field is
 * kept for that listener.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInLeftAnimator;
import com.daimajia.androidanimations.library.YoYo;

class ChatLeftHaoCheAnimStarter implements Runnable {
    final ChatLeftHaoCheAnimView view;
    final ImageView image;

    ChatLeftHaoCheAnimStarter(ChatLeftHaoCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        YoYo.with(new SlideInLeftAnimator())
                .duration(2000L).withListener(new ChatLeftHaoCheFrameListener(this))
                .playOn(view.vehicleView);
    }
}
