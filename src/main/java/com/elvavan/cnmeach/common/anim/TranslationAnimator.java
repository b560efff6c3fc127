/*
 * Looping hop: the view rises and falls twice while swaying sideways, played as four steps in
 * sequence. A listener restarts the sequence whenever it ends without being cancelled. Distances
 * are set in dp by HOP_HEIGHT_DP and SWAY_DP and converted with App.dip2px. Most step targets are
 * single values, so each step starts from where the previous one left the view.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.elvavan.cnmeach.App;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class TranslationAnimator extends BaseViewAnimator {

	public static final int HOP_HEIGHT_DP = 20;
	public static final int SWAY_DP = 10;

	/**
	 * Kept across prepare calls so the same instance can be removed and re-added.
	 */
	private RestartOnEndListener restartOnEnd;

	@Override
	protected void prepare(View target) {
		AnimatorSet up = new AnimatorSet();
		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		// The first step lifts the view by the hop height and moves X from +sway to 0. With
		// dip2px(20) giving 40 and dip2px(10) giving 20, Y goes to -40 and X from 20 to 0.
		up.playTogether(ObjectAnimator
				.ofFloat(target, "translationY", -App.dip2px(HOP_HEIGHT_DP)), ObjectAnimator
				.ofFloat(target, "translationX", App.dip2px(SWAY_DP), 0));

		AnimatorSet down = new AnimatorSet();
		// The second step lands the view at Y 0 and swings X to the opposite side, -sway.
		down.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0), ObjectAnimator
				.ofFloat(target, "translationX", -App.dip2px(SWAY_DP)));

		AnimatorSet up2 = new AnimatorSet();
		up2.playTogether(ObjectAnimator
				.ofFloat(target, "translationY", -App.dip2px(HOP_HEIGHT_DP)), ObjectAnimator
				.ofFloat(target, "translationX", 0));

		AnimatorSet down2 = new AnimatorSet();
		down2.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0), ObjectAnimator
				.ofFloat(target, "translationX", App.dip2px(SWAY_DP)));

		getAnimatorAgent().setInterpolator(new AccelerateInterpolator());
		// This order traces X as +sway, 0, -sway, 0, +sway. The final +sway matches the first
		// step's start, so the loop joins without a jump.
		getAnimatorAgent().playSequentially(up, down, up2, down2);
		if (restartOnEnd == null) {
			restartOnEnd = new RestartOnEndListener();
		}
		// Removing before adding keeps one copy of the listener on the agent even when prepare
		// runs more than once.
		getAnimatorAgent().removeListener(restartOnEnd);
		getAnimatorAgent().addListener(restartOnEnd);

	}

	// Starts the animation again as soon as it ends, so it loops, unless it was cancelled.
	private static class RestartOnEndListener implements Animator.AnimatorListener {

		/**
		 * Set on cancel and cleared on start. The framework calls onAnimationEnd after
		 * onAnimationCancel, so this flag stops a cancelled run from restarting.
		 */
		private boolean cancelled;

		@Override
		public void onAnimationRepeat(Animator animator) {
		}

		@Override
		public void onAnimationCancel(Animator animator) {
			cancelled = true;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			if (!cancelled) {
				// Restarting here fires onAnimationStart, which clears the flag for the next pass.
				animator.start();
			}
		}

		@Override
		public void onAnimationStart(Animator animator) {
			cancelled = false;
		}
	}

}
