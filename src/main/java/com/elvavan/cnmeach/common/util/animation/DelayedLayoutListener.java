/*
 * Chains move animations: when one ends, the view gets new move layout params and a freshly built
 * move animation with the same keepVisible and reverse flags. Each end therefore starts the next
 * leg with identical settings.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;

final class DelayedLayoutListener implements Animation.AnimationListener {
    final View view;
    /**
     * Both flags are passed unchanged to createMoveAnimation and to startMoveAnimation.
     */
    final boolean keepVisible;
    final boolean reverse;

    DelayedLayoutListener(View view, boolean keepVisible, boolean reverse) {
        this.view = view;
        this.keepVisible = keepVisible;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setLayoutParams(AnimationUtils.createMoveLayoutParams());
        AnimationUtils.startMoveAnimation(view, AnimationUtils.createMoveAnimation
                (keepVisible, reverse), keepVisible, reverse);
    }
}
