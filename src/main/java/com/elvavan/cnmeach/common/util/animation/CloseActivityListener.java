package com.elvavan.cnmeach.common.util.animation;

import android.app.Activity;
import android.content.Context;

import com.daimajia.androidanimations.library.b_2;

/**
 * When the animation ends, posts the finish runnable and closes the activity; context has to be an
 * Activity or the cast fails.
 */
final class CloseActivityListener implements b_2.b {
    final Context context;

    CloseActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(com.nineoldandroids.animation.a_2 animator) {
        AnimationUtils.mainHandler.post(AnimationUtils.finishRunnable);
        ((Activity) context).finish();
    }
}
