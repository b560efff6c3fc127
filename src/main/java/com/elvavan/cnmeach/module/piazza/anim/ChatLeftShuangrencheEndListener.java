package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Empty listener. No stage or endCallback follows the left two-seat slide-in.
 */
class ChatLeftShuangrencheEndListener implements b_2.b {
    final ChatLeftShuangrencheAnimStarter starter;

    ChatLeftShuangrencheEndListener(ChatLeftShuangrencheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {

    }
}
