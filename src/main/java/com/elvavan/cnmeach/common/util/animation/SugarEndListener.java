/*
 * Hides each sugar view when its animation ends and counts these ends in the shared static
 * sugarCount. The hundredth end logs the count and ends the whole animation.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.LogUtil;

// sugar
final class SugarEndListener implements Animation.AnimationListener {
    final View view;

    SugarEndListener(View view) {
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
        view.setVisibility(View.GONE);
        AnimationUtils.sugarCount++;
        // The check is for equality, so endAnimation runs on the end that brings the count to
        // exactly 100. Later ends do not trigger it unless the count is reset.
        if (AnimationUtils.sugarCount == 100) {
            LogUtil.logToSD("animation", LogUtil.INFO,
                    "喜糖，已经》100 = "
                            + AnimationUtils.sugarCount);
            AnimationUtils.endAnimation();
        }
    }
}
