/*
 * Posted by ChatLeftChaoPaoShowListener to end the display period. It sets the image to GONE,
 * which frees its layout space, and sets the effect view to INVISIBLE, which keeps its space.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

class ChatLeftChaoPaoHideTask implements Runnable {
    final ChatLeftChaoPaoShowListener showListener;

    ChatLeftChaoPaoHideTask(ChatLeftChaoPaoShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.starter.image.setVisibility(View.GONE);
        showListener.starter.view.effectView.setVisibility(View.INVISIBLE);
    }
}
