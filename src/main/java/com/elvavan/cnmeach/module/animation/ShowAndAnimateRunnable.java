/*
 * Posted task that makes a view VISIBLE and starts the supplied animation on it, so the view
 * appears only when the delayed step runs, not when it is posted.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ShowAndAnimateRunnable implements Runnable{

	final NewAnimationActivity activity;

	final ImageView view;

	final Animation animation;


	ShowAndAnimateRunnable( NewAnimationActivity owner, ImageView current, Animation animation ) {
		activity = owner;
		view = current;
		this.animation = animation ;
	}

	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
	}
}
