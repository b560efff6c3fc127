/*
 * Listener for the 2000 ms left slide-in of the image. Its end hook is empty, so no visibility
 * change or callback follows.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatLeftShuangrencheEndListener extends AnimatorListenerAdapter {
    final ChatLeftShuangrencheAnimStarter starter;

    ChatLeftShuangrencheEndListener(ChatLeftShuangrencheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
