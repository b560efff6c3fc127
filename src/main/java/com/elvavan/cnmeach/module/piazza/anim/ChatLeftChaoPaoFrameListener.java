package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Shows the image and starts its background frames once the slide-in has reported back.
 */
class ChatLeftChaoPaoFrameListener implements b_2.b {
    final ChatLeftChaoPaoAnimStarter starter;

    ChatLeftChaoPaoFrameListener(ChatLeftChaoPaoAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        // Throws ClassCastException unless the image's background is an AnimationDrawable, and
        // NullPointerException if it has none.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
    }
}
