/*
 * Hides each red packet view when its animation ends and counts these ends in the shared static
 * redPacketCount. The hundredth end logs the count and ends the whole animation.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.LogUtil;

// red packet
final class RedPacketEndListener implements Animation.AnimationListener {
    final View view;

    RedPacketEndListener(View view) {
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
        AnimationUtils.redPacketCount++;
        // The check is for equality, so endAnimation runs on the end that brings the count to
        // exactly 100. Later ends do not trigger it unless the count is reset.
        if (AnimationUtils.redPacketCount == 100) {
            LogUtil.logToSD("animation", LogUtil.INFO,
                    "红包，已经》100 = "
                            + AnimationUtils.redPacketCount);
            AnimationUtils.endAnimation();
        }
    }
}
