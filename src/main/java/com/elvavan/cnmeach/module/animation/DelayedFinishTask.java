/*
 * Finishes the image-loading listener's activity; that listener posts this 5000 ms after the image
 * loads.
 */
package com.elvavan.cnmeach.module.animation;

class DelayedFinishTask implements Runnable {
   final ImageLoadingShakeListener listener;
   DelayedFinishTask(ImageLoadingShakeListener listener) {
      this.listener = listener;
   }
   public void run() {
      this.listener.activity.finish();
   }
}
