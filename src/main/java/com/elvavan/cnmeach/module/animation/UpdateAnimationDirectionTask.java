/*
 * Runnable that updates the activity's animated view state when it is run.
 */
package com.elvavan.cnmeach.module.animation;

class UpdateAnimationDirectionTask implements Runnable {
    final NewAnimationActivity activity;
    final int[] values;

    UpdateAnimationDirectionTask(NewAnimationActivity activity, int[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void run() {
        // Combines the stored values with values derived from the current movement direction.
        activity.updateAnimationViewState(this.values, activity.calculateValues(activity.movement.isGoingUp()), activity.movement.isGoingUp());
    }
}
