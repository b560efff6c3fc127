/*
 * Listener for the 2000 ms left slide-in of the image. Its onAnimationEnd does nothing, so the
 * image stays where the animator left it.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatLeftDanCheEndListener extends AnimatorListenerAdapter {
    final ChatLeftDanCheAnimStarter starter;

    ChatLeftDanCheEndListener(ChatLeftDanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
