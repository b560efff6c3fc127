/*
 * Steps frameView through slowFrameResources, one frame every 30 ms, advancing the shared
 * frameIndex.
 */
package com.elvavan.cnmeach.common.util.animation;

final class FrameAnimationLoop30Runnable implements Runnable {
    @Override
    public void run() {
        if (AnimationUtils.frameIndex < AnimationUtils.slowFrameResources.length) {
            int resouceId = AnimationUtils.slowFrameResources[AnimationUtils.frameIndex];
            if (null != AnimationUtils.frameView)
                AnimationUtils.frameView.setBackgroundResource(resouceId);
            AnimationUtils.frameIndex++;
        } else {
            // Past the last frame the index stops growing, and because the reschedule below runs
            // on both branches, finishRunnable is posted again on every tick.
            AnimationUtils.mainHandler.post(AnimationUtils.finishRunnable);
        }
        AnimationUtils.frameHandler.postDelayed(this, 30);
    }
}
