/*
 * Animation listener that finishes its AnimationActivity once the animation it is attached to
 * ends; no other state is touched.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.SimpleAnimationListener;

class FinishAnimationListener extends SimpleAnimationListener {
    final AnimationActivity activity;

    FinishAnimationListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }
}
