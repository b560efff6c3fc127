/*
 * Calls arrangeIcons with the stored positions, getPositions for the gift's isGoingUp direction,
 * and that flag; activity.gift must be non-null when run.
 */
package com.elvavan.cnmeach.module.animation;

class ScrollToPositionAltTask implements Runnable {
   final NewAnimationActivity activity;
   final int[] positions;
   ScrollToPositionAltTask(NewAnimationActivity activity, int[] positions) {
      this.activity = activity;
      this.positions = positions;
   }
   public void run() {
      this.activity.arrangeIcons(this.positions, this.activity.getPositions(this.activity.gift.isGoingUp()), this.activity.gift.isGoingUp());
   }
}
