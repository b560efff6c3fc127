/*
 * Hides and clears animationView if it is set, then finishes NewAnimationActivity.instance if it
 * is set. Unlike the two hide-and-finish runnables, it still finishes the activity when
 * animationView is null.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

import com.elvavan.cnmeach.module.animation.NewAnimationActivity;

class HideViewRunnable implements Runnable {
    final AnimationHolder owner;

    HideViewRunnable(AnimationHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (AnimationUtils.animationView != null) {
            AnimationUtils.animationView.setVisibility(View.GONE);
            AnimationUtils.animationView.clearAnimation();
        }
        if (NewAnimationActivity.instance != null)
            NewAnimationActivity.instance.finish();
    }
}
