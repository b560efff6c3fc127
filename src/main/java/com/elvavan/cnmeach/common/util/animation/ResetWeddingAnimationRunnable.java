/*
 * Clears the wedding gift flag, then hides, clears, drops and releases animationView if it is set.
 * Then it finishes NewAnimationActivity.instance and removes pending frameRunnable posts.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.animation.NewAnimationActivity;

final class ResetWeddingAnimationRunnable implements Runnable {
    @Override
    public void run() {
        // The flag is cleared before the null check, so it resets even when animationView is null
        // and the rest of the method is skipped.
        App.weddingGiftAnimationIsShou = false;
        if (AnimationUtils.animationView == null)
            return;
        if (AnimationUtils.animationView != null) {
            AnimationUtils.animationView.setVisibility(View.GONE);
            AnimationUtils.animationView.clearAnimation();
            AnimationUtils.animationView = null;
            AnimationUtils.releaseAnimationView();
        }
        if (NewAnimationActivity.instance != null)
            NewAnimationActivity.instance.finish();
        AnimationUtils.frameHandler.removeCallbacks(AnimationUtils.frameRunnable);
    }
}
