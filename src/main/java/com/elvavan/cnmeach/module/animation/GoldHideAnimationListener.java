/*
 * At the end of the gold animation, hides the receive_system_gold view and then finishes the
 * AnimationActivity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.SimpleAnimationListener;

class GoldHideAnimationListener extends SimpleAnimationListener {
    final AnimationActivity activity;

    GoldHideAnimationListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE hides the view and frees its layout space before finish() starts closing the
        // activity.
        this.activity.findViewById(R.id.receive_system_gold).setVisibility(View.GONE);
        this.activity.finish();
    }
}
