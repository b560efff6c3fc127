/*
 * Hides the loaded prize picture, the activity's heartView reached through the
 * ImageLoadingShakeListener, once its shake animation ends.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

/**
 * Listens to the endless shake of the loaded prize picture; the shake stops only when
 * DelayedFinishTask closes the screen, so its end takes the picture off the screen.
 */
class ShakeAnimationListener extends AnimationAdapter {
    final ImageLoadingShakeListener listener;

    ShakeAnimationListener(ImageLoadingShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the layout space the picture took.
        listener.activity.heartView.setVisibility(android.view.View.GONE);
    }
}
