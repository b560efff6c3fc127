/*
 * Starts the AnimationDrawable that is set as frameAnimationView's background. A null background
 * is skipped, and the cast throws for any other drawable type.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;

final class StartFrameAnimationRunnable implements Runnable {
    @Override
    public void run() {
        AnimationDrawable imageAnimation = (AnimationDrawable) AnimationUtils.frameAnimationView
                .getBackground();
        if (imageAnimation != null)
            imageAnimation.start();
    }
}
