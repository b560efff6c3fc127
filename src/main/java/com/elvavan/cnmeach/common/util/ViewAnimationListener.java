/*
 * Animation listener that calls MyViewUtil.tipListener.onShow when the animation starts, and at
 * the end sets the view to GONE before calling onDismiss; a null tipListener is skipped.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.view.animation.Animation;

final class ViewAnimationListener implements Animation.AnimationListener {
    final View view;

    ViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (MyViewUtil.tipListener != null) {
            MyViewUtil.tipListener.onShow();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        if (MyViewUtil.tipListener != null) {
            MyViewUtil.tipListener.onDismiss();
        }
    }
}
