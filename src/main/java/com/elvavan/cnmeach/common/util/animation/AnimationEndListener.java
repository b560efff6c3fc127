/*
 * Restarts a falling animation on the same view each time it ends, giving the view fresh layout
 * params from AnimationUtils. Once the shared fallCount passes 80, it hides and clears the view
 * and ends the whole animation instead.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class AnimationEndListener implements Animation.AnimationListener {
    final View view;
    final AnimationSet set;

    AnimationEndListener(View view, AnimationSet set) {
        this.view = view;
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationUtils.fallCount++;
        view.setVisibility(View.GONE);
        // fallCount is static and shared by every listener, so the limit of 80 counts ends across
        // all falling views, not per view.
        if (AnimationUtils.fallCount > 80) {
            view.setVisibility(View.GONE);
            view.clearAnimation();

            AnimationUtils.endAnimation();
        } else {
            view.setLayoutParams(AnimationUtils.createFallLayoutParams());
            AnimationUtils.startFallAnimation(view, set);
        }
    }
}
