package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Empty listener. Nothing follows the right two-seat slide-in.
 */
class ChatRightShuangrencheEndListener implements b_2.b {
    final ChatRightShuangrencheAnimStarter starter;

    ChatRightShuangrencheEndListener(ChatRightShuangrencheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {

    }
}
