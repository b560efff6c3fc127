/*
 * When the animation ends, this clears the image view's animation and sets it GONE, then clears
 * the wind view's animation. It passes the image to AnimationUtils.releaseAnimatedView, calls
 * clear(false, "NewFriendInfo") on the application's bitmap cache and posts PLAZA_ANIMATION_END on
 * the default EventBus.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class DualViewAnimationEndListener implements Animation.AnimationListener {

	final View image;
	final View wind;
	final Context context;

	DualViewAnimationEndListener(View view, View view1, Context context) {
		this.image = view;
		this.wind = view1;
		this.context = context;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		image.clearAnimation();
		image.setVisibility(View.GONE);
		// The wind view keeps its visibility; only its animation is stopped.
		wind.clearAnimation();
		AnimationUtils.releaseAnimatedView(image);
		App.getApplication(context).getBitmapCache().clear(false, "NewFriendInfo");
		EventBus.getDefault().post(new ALXmppEvent(
				ALXmppEventType.PLAZA_ANIMATION_END));
	}

}
