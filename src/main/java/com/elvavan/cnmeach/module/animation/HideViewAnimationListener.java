/*
 * Sets its view to GONE when the animation ends, so the view stays visible for the whole animation
 * and then stops taking layout space.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class HideViewAnimationListener  extends AnimationAdapter {

	final NewAnimationActivity  activity;

	final ImageView view;


	HideViewAnimationListener( NewAnimationActivity owner, ImageView imageView ) {
		activity = owner;
		view = imageView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}
}
