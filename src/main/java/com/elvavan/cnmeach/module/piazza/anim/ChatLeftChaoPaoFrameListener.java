/*
 * Runs after the 2000 ms left slide-in of vehicleView ends: it makes the starter's image visible
 * and starts its frame animation, and posts no hide step afterwards.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.Animator;

class ChatLeftChaoPaoFrameListener extends AnimatorListenerAdapter {
    final ChatLeftChaoPaoAnimStarter starter;

    ChatLeftChaoPaoFrameListener(ChatLeftChaoPaoAnimStarter starter) {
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
