package com.elvavan.cnmeach.module.piazza.anim;

import android.widget.ImageView;

import com.elvavan.cnmeach.common.anim.SlideInRightSimpleAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * Right chat DanChe starter. It runs SlideInRightSimpleAnimator on the image itself.
 */
class ChatRightDanCheAnimStarter implements Runnable {
    final ChatRightDanCheAnimView view;
    final ImageView image;

    ChatRightDanCheAnimStarter(ChatRightDanCheAnimView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        // The listener given here does nothing, so no later stage follows this chain.
        b_2.a(new SlideInRightSimpleAnimator())
                .a(2000L).a(new ChatRightDanCheEndListener(this)).a(image);
    }
}
