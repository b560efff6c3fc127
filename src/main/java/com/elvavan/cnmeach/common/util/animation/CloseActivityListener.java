/*
 * When a nineoldandroids animator ends, posts AnimationUtils.finishRunnable to the main handler
 * and then finishes the context, which must be an Activity or the cast throws.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.app.Activity;
import android.content.Context;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class CloseActivityListener extends AnimatorListenerAdapter {
    final Context context;

    CloseActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        AnimationUtils.mainHandler.post(AnimationUtils.finishRunnable);
        ((Activity) context).finish();
    }
}
