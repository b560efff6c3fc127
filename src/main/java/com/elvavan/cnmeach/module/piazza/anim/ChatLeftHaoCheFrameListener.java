package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Makes the image visible and starts its frame animation once the slide-in has reported back.
 */
class ChatLeftHaoCheFrameListener implements b_2.b {
    final ChatLeftHaoCheAnimStarter starter;

    ChatLeftHaoCheFrameListener(ChatLeftHaoCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        // The background must be an AnimationDrawable, or the cast on the next line throws.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
    }
}
