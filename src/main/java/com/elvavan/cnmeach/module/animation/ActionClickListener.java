/*
 * Forwards every click to the activity's performAction, whichever view was clicked.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
   final NewAnimationActivity activity;
   ActionClickListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      this.activity.performAction();
   }
}
