package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Empty listener. Nothing runs after the right DanChe slide-in.
 */
class ChatRightDanCheEndListener implements b_2.b {
    final ChatRightDanCheAnimStarter starter;

    ChatRightDanCheEndListener(ChatRightDanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
    }
}
