/*
 * Hides and clears animationView, then finishes NewAnimationActivity.instance if one exists. When
 * animationView is null it returns at once and leaves the activity open.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

import com.elvavan.cnmeach.module.animation.NewAnimationActivity;

final class HideAnimationAndFinishRunnable implements Runnable {
    @Override
    public void run() {
        if (AnimationUtils.animationView == null)
            return;
        if (AnimationUtils.animationView != null) {
            AnimationUtils.animationView.setVisibility(View.GONE);
            AnimationUtils.animationView.clearAnimation();
        }
        if (NewAnimationActivity.instance != null)
            NewAnimationActivity.instance.finish();
    }
}
