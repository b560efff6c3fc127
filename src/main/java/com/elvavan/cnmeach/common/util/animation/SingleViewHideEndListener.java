/*
 * Finishes a single-view hide animation. It stops and hides the image, passes it to
 * AnimationUtils.releaseAnimatedView, clears the "NewFriendInfo" entries through the app's bitmap
 * cache and announces PLAZA_ANIMATION_END on the default EventBus.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class SingleViewHideEndListener implements Animation.AnimationListener {

	final Context context;
	final View image;

	SingleViewHideEndListener(View view, Context context) {
		this.image = view;
		this.context = context;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		image.clearAnimation();
		image.setVisibility(View.GONE);
		AnimationUtils.releaseAnimatedView(image);
		// The stored context serves only to reach the application object that owns the bitmap
		// cache.
		App.getApplication(context).getBitmapCache().clear(false, "NewFriendInfo");
		EventBus.getDefault().post(new ALXmppEvent(
				ALXmppEventType.PLAZA_ANIMATION_END));
	}
}
