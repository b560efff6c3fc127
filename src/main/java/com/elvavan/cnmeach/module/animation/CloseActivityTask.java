/*
 * Finishes the animation activity each time it runs, for use as a posted task.
 */
package com.elvavan.cnmeach.module.animation;

class CloseActivityTask implements Runnable {
   final NewAnimationActivity activity;
   CloseActivityTask(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void run() {
      this.activity.finish();
   }
}
