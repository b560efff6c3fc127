/*
 * Deferred layout step that passes its icon indexes to arrangeIcons with getIconPositions(false)
 * and the direction flag false.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsRunnableThree implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;



	ArrangeIconsRunnableThree(NewAnimationActivity activity ,  int[] iconIndexes) {
		this.activity = activity;
		indexes = iconIndexes;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(false), false);
	}
}
