/*
 * On click, plays the next-button animation built by createNextButtonAnimation(false). It passes 5
 * and the stored wedding status and join info through to playNextButtonAnimation.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.JoinWeddingInfo;
import net.dalrira.WeddingStatusInfo;

final class RingAnimationClickListener implements View.OnClickListener {
    /**
     * The animated button is this stored one, not the view that onClick receives.
     */
    final ImageButton button;
    final WeddingStatusInfo statusInfo;
    final JoinWeddingInfo joinInfo;

    RingAnimationClickListener(ImageButton button, WeddingStatusInfo statusInfo, JoinWeddingInfo joinInfo) {
        this.button = button;
        this.statusInfo = statusInfo;
        this.joinInfo = joinInfo;
    }

    @Override
    public void onClick(View view) {
        AnimationUtils.playNextButtonAnimation(button, AnimationUtils.createNextButtonAnimation(false), 5, statusInfo, joinInfo);
    }
}
