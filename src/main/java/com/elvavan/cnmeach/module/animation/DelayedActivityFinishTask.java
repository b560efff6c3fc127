/*
 * Finishes the activity reached through listener.task; FlashEndThenFinishListener posts it 1000 ms
 * after the flash animation ends.
 */
package com.elvavan.cnmeach.module.animation;

class DelayedActivityFinishTask implements Runnable {
   final FlashEndThenFinishListener listener;
   DelayedActivityFinishTask(FlashEndThenFinishListener listener) {
      this.listener = listener;
   }
   public void run() {
      this.listener.task.activity.finish();
   }
}
