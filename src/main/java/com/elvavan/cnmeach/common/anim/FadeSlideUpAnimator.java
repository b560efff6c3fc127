/*
 * Fades the view in while moving it on Y from the constructor's offset to 800 pixels. A
 * VisibilityToggleListener makes the view visible when the run starts and gone when it ends.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class FadeSlideUpAnimator extends BaseViewAnimator {

	private int startOffset = 0;

	public FadeSlideUpAnimator(int offset) {
		this.startOffset = offset;
	}

	@Override
	public void reset(View target) {
		super.reset(target);
		ViewHelper.setAlpha(target, 0);
	}

	@Override
	public void prepare(View view) {
		int distance = view.getTop() + view.getHeight();
		getAnimatorAgent().addListener(new VisibilityToggleListener(this, view));
		// The end value is a fixed 800 pixels, not tied to the view's size. With offset 0 the view
		// travels 800 px downward.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "alpha", 0, 1),
				ObjectAnimator.ofFloat(view, "translationY",
						startOffset, 800));
	}
}
