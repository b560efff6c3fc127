/*
 * Steps frameView through fastFrameResources, one frame every 10 ms, advancing the shared
 * frameIndex.
 */
package com.elvavan.cnmeach.common.util.animation;

final class FrameAnimationLoop10Runnable implements Runnable {
    @Override
    public void run() {
        if (AnimationUtils.frameIndex < AnimationUtils.fastFrameResources.length) {
            int animationInt = AnimationUtils.fastFrameResources[AnimationUtils.frameIndex];
            if (null != AnimationUtils.frameView)
                AnimationUtils.frameView.setBackgroundResource(animationInt);
            AnimationUtils.frameIndex++;
        } else {
            // Past the last frame the index stops growing, and because the reschedule below runs
            // on both branches, finishRunnable is posted again on every tick.
            AnimationUtils.mainHandler.post(AnimationUtils.finishRunnable);
        }
        AnimationUtils.frameHandler.postDelayed(this, 10);
    }
}
