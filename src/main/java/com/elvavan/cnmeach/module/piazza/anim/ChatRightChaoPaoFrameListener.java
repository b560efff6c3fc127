package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Shows the image and starts its background frames after the right slide-in has reported back.
 */
class ChatRightChaoPaoFrameListener implements b_2.b {
    final ChatRightChaoPaoAnimStarter starter;

    ChatRightChaoPaoFrameListener(ChatRightChaoPaoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        // Visibility is set before start(), and the background must be an AnimationDrawable for
        // the cast to succeed.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
    }
}
