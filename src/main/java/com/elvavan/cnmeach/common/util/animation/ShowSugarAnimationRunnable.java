/*
 * Starts the sugar animation on sugarView using a gift animation built with false for the current
 * activity, which is looked up when the runnable runs.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.common.util.image.ActivityManager;

final class ShowSugarAnimationRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.startSugarAnimation(AnimationUtils.sugarView,
                AnimationUtils.createGiftAnimation(false, ActivityManager.getActivityManager().getCurrentActivity()), false,
                ActivityManager.getActivityManager().getCurrentActivity());
    }
}
