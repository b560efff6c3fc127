/*
 * Entrance animation where, all at once, the view fades in, grows from a tenth of its size to full
 * size, and slides from a constructor-given offset back to its laid-out place.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class FadeScaleSlideAnimator extends BaseViewAnimator {

	private int startX = 0, startY = 0;

	/**
	 * startX and startY are translation offsets in pixels from the final position. For (100, -50)
	 * the view starts 100 px right of and 50 px above where it ends.
	 */
	public FadeScaleSlideAnimator(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
	}

	@Override
	public void reset(View target) {
		super.reset(target);

		ViewHelper.setAlpha(target, 0);
	}

	@Override
	public void prepare(View view) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "alpha", 0, 1),
				ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1),
				ObjectAnimator.ofFloat(view, "translationX", startX, 0),
				ObjectAnimator.ofFloat(view, "translationY", startY, 0));
	}
}
