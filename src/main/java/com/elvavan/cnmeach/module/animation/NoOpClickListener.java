/*
 * Swallows clicks: a view given this listener responds to taps with no action.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
   final NewAnimationActivity activity;
   NoOpClickListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
   }
}
