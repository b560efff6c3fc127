/*
 * Fades the view in while moving it from a start translation to an end translation, under an
 * accelerating interpolator. The no-argument constructor leaves every coordinate at 0.
 * SlideYAnimator uses that form and supplies its own prepare. reset zeroes alpha so the view stays
 * hidden until the run starts.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.elvavan.cnmeach.App;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class TranslateFadeAnimator extends BaseViewAnimator {

	private float endX, endY, startX, startY;

	public TranslateFadeAnimator() {
	}

	public TranslateFadeAnimator(float startX, float startY, float endX,
			float endY) {
		this.endX = endX;
		this.endY = endY;
		this.startX = startX;
		this.startY = startY;
	}

	/**
	 * The start values keep their default 0. So new TranslateFadeAnimator(0, 100) moves the view
	 * from translation (0, 0) to (0, 100).
	 */
	public TranslateFadeAnimator(float endX, float endY) {
		this.endX = endX;
		this.endY = endY;
	}

	@Override
	public void reset(View target) {
		super.reset(target);
		ViewHelper.setAlpha(target, 0);
	}

	@Override
	protected void prepare(View view) {
		AnimatorSet as = new AnimatorSet();
		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		as.playTogether(
				ObjectAnimator
						.ofFloat(view, "translationY", view.getY(), view.getY()
								+ App.dip2px(50)),
				ObjectAnimator
						.ofFloat(view, "translationX", startX, endX));

		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		// The values are absolute translations, not offsets from the current ones. With arguments
		// (0, -100, 0, 0), the view fades in while moving from 100 px above its place down onto
		// it.
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(view, "alpha", 0, 1),
				ObjectAnimator.ofFloat(view, "translationY", startY,
						endY),
				ObjectAnimator.ofFloat(view, "translationX", startX,
						endX));

	}

}
