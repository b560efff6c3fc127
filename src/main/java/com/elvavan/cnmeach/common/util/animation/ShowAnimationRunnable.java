/*
 * Shows the shared animationView in whatever activity ActivityManager reports as current at the
 * moment the runnable runs.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.common.util.image.ActivityManager;

final class ShowAnimationRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.showAnimationView(AnimationUtils.animationView, ActivityManager.getActivityManager().getCurrentActivity());
    }
}
