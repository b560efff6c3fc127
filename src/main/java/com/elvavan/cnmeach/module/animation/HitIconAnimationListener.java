/*
 * First stage of the hit-icon sequence. When the preceding animation ends, it shows firstView and
 * starts hit_icon on the activity's hitIconView. That animation's end listener then hides
 * firstView, clears secondView and finishes the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class HitIconAnimationListener extends AnimationAdapter{

	final NewAnimationActivity activity;

	final ImageView firstView , secondView;


	HitIconAnimationListener( NewAnimationActivity activity, ImageView imageView , ImageView imageView2) {
		this.activity = activity;
		firstView = imageView;
		secondView = imageView2;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		firstView.setVisibility(View.VISIBLE);

		Animation ani = AnimationUtils.loadAnimation(activity, R.anim.hit_icon);
		// A new end listener is created for each run and given this object, so it can reach both
		// views and the activity.
		ani.setAnimationListener(new HitIconAnimationEndListener(this));
		activity.hitIconView.startAnimation(ani);
	}
}
