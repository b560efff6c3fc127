/*
 * On animation end, clears the image view's animation, sets it GONE and hands it to
 * AnimationUtils.releaseAnimatedView. It then calls clear(false, "NewFriendInfo") on the
 * application's bitmap cache and posts a PLAZA_ANIMATION_END event to the default EventBus.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class SingleViewAnimationEndListener implements Animation.AnimationListener {

	final Context context;
	final View image;

	SingleViewAnimationEndListener(View view, Context context) {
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
		App.getApplication(context).getBitmapCache().clear(false, "NewFriendInfo");
		// Posted last, so subscribers are notified only after the view is hidden and the cache
		// cleared.
		EventBus.getDefault().post(new ALXmppEvent(
				ALXmppEventType.PLAZA_ANIMATION_END));
	}

}
