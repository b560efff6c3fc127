/*
 * When its animation ends, looks up the view with id box through the activity held by the
 * AnimationHandler and makes it INVISIBLE, so the view keeps its layout space.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class HideBoxAnimationListener extends AnimationAdapter {

	final AnimationHandler holder;



	HideBoxAnimationListener(AnimationHandler handler) {
		holder = handler;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		holder.activity.findViewById(R.id.box).setVisibility(View.INVISIBLE);
	}
}
