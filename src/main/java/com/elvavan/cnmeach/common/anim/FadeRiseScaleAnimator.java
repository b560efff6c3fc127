/*
 * Entrance animation in two phases played one after the other. First the view fades in while
 * rising from one measured height below its place. Then it pulses to 1.3 times its size and back.
 * reset sets alpha to 0 so the view starts invisible.
 */
package com.elvavan.cnmeach.common.anim;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class FadeRiseScaleAnimator extends BaseViewAnimator {

	@Override
	public void reset(View target) {
		super.reset(target);
		ViewHelper.setAlpha(target, 0);
	}

	@Override
	protected void prepare(View view) {
		AnimatorSet fadeAniamtor = new AnimatorSet();
		// The rise starts at getMeasuredHeight, so the view must already be measured. An
		// unmeasured view reports 0 and only fades, with no rise.
		fadeAniamtor
				.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
						ObjectAnimator.ofFloat(view, "translationY",
								view.getMeasuredHeight(), 0));

		AnimatorSet scaleAnim = new AnimatorSet();
		scaleAnim.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 1.3f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 1, 1.3f, 1));
		getAnimatorAgent().playSequentially(fadeAniamtor, scaleAnim);
	}
}
