package com.elvavan.cnmeach.module.animation;

/**
 * Closes the activity when posted.
 */
class FinishActivityTask implements Runnable {
   final NewAnimationActivity activity;
   FinishActivityTask(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void run() {
      this.activity.finish();
   }
}
