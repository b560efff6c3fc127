package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Empty listener. Nothing runs after the left DanChe slide-in.
 */
class ChatLeftDanCheEndListener implements b_2.b {
    final ChatLeftDanCheAnimStarter starter;

    ChatLeftDanCheEndListener(ChatLeftDanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
    }
}
