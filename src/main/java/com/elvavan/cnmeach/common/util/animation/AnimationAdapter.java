/*
 * Supplies empty start and repeat callbacks, so a concrete subclass still has to implement
 * onAnimationEnd itself.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.animation.Animation;

public abstract class AnimationAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
}
