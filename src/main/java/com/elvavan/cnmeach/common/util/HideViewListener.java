/*
 * Animation listener that sets its view to GONE once the animation ends and ignores start and
 * repeat. GONE also gives back the view's room in the layout, unlike INVISIBLE.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view when its slide-out animation ends (the counterpart of ShowViewListener).
 */
final class HideViewListener implements Animation.AnimationListener {

    final View view;

    HideViewListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the last frame, so the slide-out is seen in full before the view drops out.
        view.setVisibility(View.GONE);
    }
}
