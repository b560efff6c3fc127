/*
 * When run, arranges the given icons along positions chosen by the gold egg's current direction.
 * The direction is read at run time, not at construction.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsByDirectionRunnableThree implements Runnable {

	final NewAnimationActivity activity;

	final int[] indexes;

	ArrangeIconsByDirectionRunnableThree(NewAnimationActivity owner, int[] iconIndexes) {
		activity = owner;
		indexes = iconIndexes;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes,
				activity.getIconPositions(activity.goldEgg.isGoingUp()),
				activity.goldEgg.isGoingUp());
	}
}
