/*
 * Plays a gift animation, built with false for the current activity, on giftView and also passes
 * animationView. The current activity is read when the runnable runs, not when it is posted.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.common.util.image.ActivityManager;

final class ShowRedPacketAnimationRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.playGiftAnimation(AnimationUtils.giftView,
                AnimationUtils.createGiftAnimation(false, ActivityManager.getActivityManager().getCurrentActivity()), false,
                ActivityManager.getActivityManager().getCurrentActivity(), AnimationUtils.animationView);
    }
}
