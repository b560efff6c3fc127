/*
 * When run, hands the stored icon indexes to arrangeIcons with the positions for false and the
 * flag false.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsRunnable implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;


	ArrangeIconsRunnable( NewAnimationActivity activity, int[] iconIndexes) {
		this.activity = activity;
		indexes = iconIndexes;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(false),false);
	}
}
