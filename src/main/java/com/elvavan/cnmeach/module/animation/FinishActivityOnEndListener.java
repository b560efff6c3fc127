/*
 * Finishes the activity when the attached animation ends and does nothing on start or repeat,
 * because only onAnimationEnd is overridden.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class FinishActivityOnEndListener extends AnimationAdapter {

	final NewAnimationActivity activity;



	FinishActivityOnEndListener( NewAnimationActivity owner ) {
		activity = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}
}
