/*
 * Posted task that lays out the icons at the stored indexes. Both the position set and the
 * direction flag come from goldEgg.isGoingUp(), read when the task runs.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsByDirectionRunnable implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;

	ArrangeIconsByDirectionRunnable( NewAnimationActivity owner, int[] iconIndexes) {
		activity = owner;
		indexes = iconIndexes ;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(activity.goldEgg.isGoingUp()),
				activity.goldEgg.isGoingUp());
	}
}
