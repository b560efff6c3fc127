/*
 * Plays frameResources on frameView at 100 ms per frame using the shared frameIndex. After the
 * last frame it stops rescheduling and posts frameEndRunnable once.
 */
package com.elvavan.cnmeach.common.util.animation;

final class FrameAnimationRunnable implements Runnable {
    @Override
    public void run() {
        if (AnimationUtils.frameIndex < AnimationUtils.frameResources.length) {
            int resouceId = AnimationUtils.frameResources[AnimationUtils.frameIndex];
            if (null != AnimationUtils.frameView)
                AnimationUtils.frameView.setBackgroundResource(resouceId);
            AnimationUtils.frameIndex++;
            // Reposts the AnimationUtils.frameRunnable field, not this, so the loop continues only
            // while that field refers to a runnable like this one.
            AnimationUtils.frameHandler.postDelayed(AnimationUtils.frameRunnable, 100);
        } else {
            AnimationUtils.frameHandler.post(AnimationUtils.frameEndRunnable);
        }
    }
}
