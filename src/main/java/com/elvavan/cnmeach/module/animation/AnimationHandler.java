/*
 * Plays box animations by message code. Code 0 starts the dismiss animation on the box view. Code
 * 1 first shows the box and then plays the show animation. Any other code does nothing.
 */
package com.elvavan.cnmeach.module.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.R;

class AnimationHandler extends Handler {
	final AnimationActivity activity;

	AnimationHandler(AnimationActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			Animation hideBox = AnimationUtils.loadAnimation(activity,
					R.anim.box_dismiss);
			hideBox.setAnimationListener(new HideBoxAnimationListener(this));
			activity.findViewById(R.id.box).startAnimation(hideBox);
			break;

		case 1:
			// The box is made visible before the show animation starts, so it has something to
			// draw while it animates in.
			activity.findViewById(R.id.box).setVisibility(View.VISIBLE);
			Animation showBox = AnimationUtils.loadAnimation(activity,
					R.anim.box_show);
			showBox.setAnimationListener(new EmptyAnimationEndListener(this));
			activity.findViewById(R.id.box).startAnimation(showBox);
			break;
		}
	}
}
