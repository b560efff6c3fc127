/*
 * On animation end, clears and hides both the image and wind views, and clears the door view's
 * animation when a door was given. It then releases the image through AnimationUtils, calls
 * clear(false, "NewFriendInfo") on the bitmap cache and posts PLAZA_ANIMATION_END on the default
 * EventBus.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class TripleViewAnimationEndListener implements Animation.AnimationListener {

	final Context context;
	final View image;
	final View wind;
	final View door;

	TripleViewAnimationEndListener(View view, View view1, View view2,
			Context context) {
		this.image = view;
		this.wind = view1;
		this.door = view2;
		this.context = context;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		image.clearAnimation();
		wind.clearAnimation();
		image.setVisibility(View.GONE);
		wind.setVisibility(View.GONE);
		// The door may be null, so it is the only view checked. It is never hidden; only its
		// animation is cleared.
		if (door != null) {
			door.clearAnimation();
		}
		AnimationUtils.releaseAnimatedView(image);
		App.getApplication(context).getBitmapCache().clear(false, "NewFriendInfo");
		EventBus.getDefault().post(new ALXmppEvent(
				ALXmppEventType.PLAZA_ANIMATION_END));
	}

}
