/*
 * Animation listener that runs show and hide hooks around a view's animation. At start it calls
 * onShow, first on the static MyViewUtil.tipListener and then on the per-call callback. At end it
 * hides the view and calls onDismiss on both in the same order. Either listener may be null.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.view.callback.AnimationCallback;

final class ViewAnimationCallbackListener implements Animation.AnimationListener {
    final AnimationCallback callback;
    final View view;

    ViewAnimationCallbackListener(AnimationCallback animationCallback, View view) {
        this.callback = animationCallback;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        if (MyViewUtil.tipListener != null) {
            MyViewUtil.tipListener.onShow();
        }
        if (this.callback != null) {
            this.callback.onShow();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The view is set to GONE before the dismiss hooks run, so those hooks see it already
        // hidden.
        this.view.setVisibility(View.GONE);
        if (MyViewUtil.tipListener != null) {
            MyViewUtil.tipListener.onDismiss();
        }
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
