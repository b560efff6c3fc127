package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Right chat two-seat starter. It runs SlideInRightAnimator on the image itself.
 */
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
        // Ends in an empty listener, so no endCallback is called for this effect.
        b_2.a(new SlideInRightAnimator())
                .a(2000L).a(new ChatRightShuangrencheEndListener(this))
                .a(image);
    }

}
