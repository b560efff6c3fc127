/*
 * Runs once the 2000 ms right slide-in of vehicleView ends: it makes the starter's image visible
 * and starts its frame animation, and nothing here hides the image afterwards.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatRightHaoCheFrameListener extends AnimatorListenerAdapter {
    final ChatRightHaoCheAnimStarter starter;

    ChatRightHaoCheFrameListener(ChatRightHaoCheAnimStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The image background must be an AnimationDrawable, or the cast below throws
        // ClassCastException.
        starter.image.setVisibility(View.VISIBLE);
        ((AnimationDrawable) starter.image.getBackground()).start();
    }
}
