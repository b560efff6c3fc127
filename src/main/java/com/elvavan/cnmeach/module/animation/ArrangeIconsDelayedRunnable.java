/*
 * Deferred task that arranges the stored icons using getIconPositions(false), always passing false
 * as the direction flag.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsDelayedRunnable implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;



	ArrangeIconsDelayedRunnable( NewAnimationActivity activity , int[] iconIndexes) {
		this.activity = activity;
		indexes = iconIndexes;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(false), false);
	}
}
