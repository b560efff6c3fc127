/*
 * Starts animView's frame animation when the view and its background exist; a background that is
 * not an AnimationDrawable throws ClassCastException at the cast.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.drawable.AnimationDrawable;

class StartAnimationRunnable implements Runnable {
    final NewThrowBallIndexActivity1 activity;

    StartAnimationRunnable(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.animView != null) {
            AnimationDrawable background = (AnimationDrawable) this.activity.animView.getBackground();
            if (background != null) {
                background.start();
            }
        }

    }
}
