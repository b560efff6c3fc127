/*
 * When executed, arranges the given icons using the false position set and the false direction
 * flag.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsRunnableTwo implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;



	ArrangeIconsRunnableTwo( NewAnimationActivity owner, int[] iconIndexes) {
		activity = owner;
		indexes = iconIndexes;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(false), false);
	}
}
