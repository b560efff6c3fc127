/*
 * Ends a two-view animation. It clears and hides the image view, releases it through
 * AnimationUtils.releaseAnimatedView and clears the wind view's animation. It then calls
 * clear(false, "NewFriendInfo") on the app's bitmap cache and finally posts PLAZA_ANIMATION_END on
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

final class DualViewHideEndListener implements Animation.AnimationListener {

	final View image;
	final View wind;
	final Context context;

	DualViewHideEndListener(View view, View view1, Context context) {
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
		AnimationUtils.releaseAnimatedView(image);

		// Unlike the image, the wind view is not hidden, only stopped.
		wind.clearAnimation();
		App.getApplication(context).getBitmapCache().clear(false, "NewFriendInfo");
		EventBus.getDefault().post(new ALXmppEvent(
				ALXmppEventType.PLAZA_ANIMATION_END));
	}

}
