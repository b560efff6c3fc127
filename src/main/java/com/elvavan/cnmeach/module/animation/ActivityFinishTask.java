/*
 * Runnable whose only job is to finish the animation activity whenever it is run.
 */
package com.elvavan.cnmeach.module.animation;

class ActivityFinishTask implements Runnable {
   final NewAnimationActivity activity;
   ActivityFinishTask(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void run() {
      this.activity.finish();
   }
}
