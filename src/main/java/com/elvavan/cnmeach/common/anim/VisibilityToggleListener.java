/*
 * Listener that FadeSlideUpAnimator creates in prepare, taking the view being animated. That
 * view's visibility then follows the run of the animator.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.nineoldandroids.animation.Animator;

// Shows the view when the animation starts and hides it when it ends.
class VisibilityToggleListener implements Animator.AnimatorListener {
	final FadeSlideUpAnimator parent;
	final View target;

	VisibilityToggleListener(FadeSlideUpAnimator fadeSlideUpAnimator, View target) {
		this.parent = fadeSlideUpAnimator;
		this.target = target;
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// GONE also frees the view's layout space. A cancelled run ends here as well, since the
		// framework calls onAnimationEnd after a cancel.
		target.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationStart(Animator animator) {
		target.setVisibility(View.VISIBLE);
	}
}
