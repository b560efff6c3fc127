/*
 * Releases animationView if it is set and finishes NewAnimationActivity.instance if it is set. It
 * then cancels pending frameRunnable posts before calling endAnimation, so the frame loop is
 * stopped first.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.module.animation.NewAnimationActivity;

final class StopAnimationRunnable implements Runnable {
    @Override
    public void run() {
        if (AnimationUtils.animationView != null) {
            AnimationUtils.releaseAnimationView();
        }
        if (NewAnimationActivity.instance != null)
            NewAnimationActivity.instance.finish();
        AnimationUtils.frameHandler.removeCallbacks(AnimationUtils.frameRunnable);
        AnimationUtils.endAnimation();
    }
}
