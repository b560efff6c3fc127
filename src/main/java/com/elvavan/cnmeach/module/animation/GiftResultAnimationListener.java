/*
 * When the send-gift animation ends, returns the activity's gift to the calling screen as a result
 * and closes the animation screen.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.SimpleAnimationListener;

class GiftResultAnimationListener extends SimpleAnimationListener {
    final ShowSendGiftAnimationListener resultActivity;

    GiftResultAnimationListener(ShowSendGiftAnimationListener listener) {
        this.resultActivity = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent();
        intent.putExtra("gift", this.resultActivity.activity.gift);
        // -1 is Activity.RESULT_OK; the result must be set before finish() so the caller's
        // onActivityResult receives the "gift" extra.
        this.resultActivity.activity.setResult(-1, intent);
        this.resultActivity.activity.finish();
    }
}
