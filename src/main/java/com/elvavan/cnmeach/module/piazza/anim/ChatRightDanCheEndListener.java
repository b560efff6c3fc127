/*
 * Listener for the 2000 ms right slide-in of the image. Its onAnimationEnd does nothing, so the
 * image stays where the animator left it.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatRightDanCheEndListener extends AnimatorListenerAdapter {
    final ChatRightDanCheAnimStarter starter;

    ChatRightDanCheEndListener(ChatRightDanCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
