/*
 * Same pivot rule as SwingLargeAnimator, bottom padding excluded, but over a narrower -3 to 3
 * degree swing.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class SwingSmallAnimator extends BaseViewAnimator {
	@Override
	public void prepare(View root) {
		float pivot = root.getHeight() - root.getPaddingBottom();
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(root, "rotation", -3, 3),
				ObjectAnimator.ofFloat(root, "pivotX", 0, 0),
				ObjectAnimator.ofFloat(root, "pivotY", pivot, pivot));
	}
}
