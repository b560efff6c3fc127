package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.daimajia.androidanimations.library.b_2;
import com.nineoldandroids.animation.a_2;

/**
 * Shows the image and starts its frame animation once the right slide-in has reported back.
 */
class ChatRightHaoCheFrameListener implements b_2.b {
    final ChatRightHaoCheAnimStarter starter;

    ChatRightHaoCheFrameListener(ChatRightHaoCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a(a_2 animation) {
        // Needs an AnimationDrawable background, or the cast on the next line throws.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
    }
}
