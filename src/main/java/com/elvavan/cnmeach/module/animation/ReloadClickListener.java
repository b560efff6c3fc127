/*
 * Every click on the attached view calls the activity's reloadAnimation, whichever view it is.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
   final NewAnimationActivity activity;
   ReloadClickListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      this.activity.reloadAnimation();
   }
}
