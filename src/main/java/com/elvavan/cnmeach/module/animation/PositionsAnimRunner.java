/*
 * A runnable that starts the activity's positions animation with the stored positions, using the
 * current item's going-up flag and the direction parameter derived from it.
 */
package com.elvavan.cnmeach.module.animation;

class PositionsAnimRunner implements Runnable {
	final NewAnimationActivity activity;
	final int[] positions;

	PositionsAnimRunner(NewAnimationActivity activity, int[] positions) {
		this.activity = activity;
		this.positions = positions;
	}

	public void run() {
		activity.startPositionsAnimation(positions, activity
				.getDirectionParam(activity.currentItem.isGoingUp()), activity.currentItem.isGoingUp());
	}
}
