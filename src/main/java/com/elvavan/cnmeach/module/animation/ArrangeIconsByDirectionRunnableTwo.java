/*
 * Posted task that calls arrangeIcons with positions and a direction flag, both taken from
 * goldEgg.isGoingUp() at the moment it runs.
 */
package com.elvavan.cnmeach.module.animation;

class ArrangeIconsByDirectionRunnableTwo implements Runnable{

	final NewAnimationActivity activity;

	final int[] indexes;


	ArrangeIconsByDirectionRunnableTwo( NewAnimationActivity activity, int[] iconIndexes) {
		this.activity = activity;
		// Only the array reference is stored, so changes the caller makes to it before run() are
		// seen by arrangeIcons.
		indexes = iconIndexes ;
	}

	@Override
	public void run() {
		activity.arrangeIcons(indexes, activity.getIconPositions(activity.goldEgg.isGoingUp()),
		activity.goldEgg.isGoingUp());
	}
}
