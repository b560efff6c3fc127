/*
 * Chains the next gift stage: when the first animation ends, icon2 is hidden, the box switches to
 * box2 and starts send_gift_rise, handled by GiftResultAnimationListener.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class ShowSendGiftAnimationListener extends AnimationAdapter {
   final AnimationActivity activity;
   ShowSendGiftAnimationListener(AnimationActivity activity) {
      this.activity = activity;
   }
   public void onAnimationEnd(Animation animation) {
      this.activity.findViewById(R.id.icon2).setVisibility(View.GONE);
      this.activity.findViewById(R.id.box).setBackgroundResource(R.drawable.box2);
      // Kept in the activity's riseAnimation field, so the running rise animation stays reachable
      // from the activity.
      this.activity.riseAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.send_gift_rise);
      // Listener is set before startAnimation so the end callback is in place from the first
      // frame.
      this.activity.riseAnimation.setAnimationListener(new GiftResultAnimationListener(this));
      this.activity.findViewById(R.id.box).startAnimation(this.activity.riseAnimation);
   }
}
