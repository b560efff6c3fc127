/*
 * Exit animation that moves the view right by its own right coordinate while shifting it on Y.
 * reset puts the view at the same -250 Y offset the run starts from, so there is no jump when it
 * begins.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class SlideOutRightAnimator extends BaseViewAnimator {
	@Override
	public void reset(View target) {
		super.reset(target);
		ViewHelper.setTranslationY(target, -250);
	}

	@Override
	protected void prepare(View view) {
		// With getRight 600, X goes from 0 to 600 and Y from -250 to 300.
		getAnimatorAgent()
				.playTogether(
						ObjectAnimator.ofFloat(view, "translationX", 0,
								view.getRight()),
						ObjectAnimator.ofFloat(view, "translationY", -250,
								view.getRight() / 2));
	}
}
