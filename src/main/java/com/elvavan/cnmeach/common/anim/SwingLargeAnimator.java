/*
 * Rocks the view from -5 to 5 degrees about a pivot on its left edge, at its height minus its
 * bottom padding. The view therefore swings around the bottom-left of its content area.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SwingLargeAnimator extends BaseViewAnimator {
	@Override
	public void prepare(View root) {
		// A height of 200 with bottom padding 20 puts the pivot 180 px from the top.
		float pivot = root.getHeight() - root.getPaddingBottom();
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(root, "rotation", -5, 5),
				ObjectAnimator.ofFloat(root, "pivotX", 0, 0),
				ObjectAnimator.ofFloat(root, "pivotY", pivot, pivot));
	}
}
