/*
 * Pins the floating ad to the top-right corner of the fragment's layout while an animation runs.
 * When the animation starts, the ad is placed 50 px from the top and shown. When it ends, the ad
 * moves down to 200 px, the tip view is shown and `canShowAd` is cleared. `AdScrollListener` reads
 * and resets that same `canShowAd` flag.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class AdAnimationListener implements Animation.AnimationListener {
    final FaXianFragment fragment;

    AdAnimationListener(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins are in pixels; the right margin comes from the fragment so that every placement
        // of the ad keeps the same right inset.
        lp.setMargins(0, 50, fragment.adMarginRight, 0);
        fragment.floatAd.setLayoutParams(lp);
        fragment.floatAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, 200, fragment.adMarginRight, 0);
        fragment.floatAd.setLayoutParams(lp);
        // With `canShowAd` cleared, `AdScrollListener` will not restart the ad animation until the
        // list scrolls back to or above its threshold.
        fragment.canShowAd = false;
        fragment.adTip.setVisibility(View.VISIBLE);
    }
}
