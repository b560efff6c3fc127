/*
 * Final link of the ChaoPaoAnimStarter chain. When the delayed slide-out of vehicleView finishes,
 * it passes that animation to the view's endCallback, which it reaches through the show listener
 * and then the starter.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatLeftChaoPaoEndListener extends AnimatorListenerAdapter {
    final ChatLeftChaoPaoShowListener showListener;

    ChatLeftChaoPaoEndListener(ChatLeftChaoPaoShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        showListener.starter.view.endCallback.onAnimationEnd(animation);
    }
}
