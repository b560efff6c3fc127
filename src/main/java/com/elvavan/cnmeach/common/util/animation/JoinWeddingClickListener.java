/*
 * On click, opens the ring box for the stored activity and wedding info, but only while
 * AnimationUtils.ringBoxOpened is false, so taps made after the flag is set do nothing.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.JoinWeddingInfo;

final class JoinWeddingClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final JoinWeddingInfo info;

    JoinWeddingClickListener(BaseActivity activity, JoinWeddingInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (!AnimationUtils.ringBoxOpened) {
            AnimationUtils.openRingBox(activity, info);
        }
    }
}
