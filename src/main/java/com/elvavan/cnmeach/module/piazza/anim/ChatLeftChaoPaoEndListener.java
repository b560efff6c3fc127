package com.elvavan.cnmeach.module.piazza.anim;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * End listener for the exit chain started in ChatLeftChaoPaoShowListener. It only forwards to
 * endCallback.
 */
class ChatLeftChaoPaoEndListener implements b_2.b {
    final ChatLeftChaoPaoShowListener showListener;

    ChatLeftChaoPaoEndListener(ChatLeftChaoPaoShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void a(a_2 animation) {
        // Reaches the view through ChaoPaoAnimStarter, so it needs a starter whose view field is
        // not null.
        showListener.starter.view.endCallback.a(animation);
    }
}
