/*
 * Starts the red packet animation on redPacketView with a gift animation built with false for the
 * current activity, which is read when the runnable runs.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.common.util.image.ActivityManager;

final class StartRedPacketAnimationRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.startRedPacketAnimation(AnimationUtils.redPacketView,
                AnimationUtils.createGiftAnimation(false, ActivityManager.getActivityManager().getCurrentActivity()), false,
                ActivityManager.getActivityManager().getCurrentActivity());
    }
}
