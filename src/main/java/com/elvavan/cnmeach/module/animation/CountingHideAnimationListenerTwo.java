/*
 * Makes its view GONE after the animation ends and counts the end in the activity's shared
 * endedCount; the activity finishes when that count reaches 98.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class CountingHideAnimationListenerTwo extends AnimationAdapter{

	final NewAnimationActivity activity;

	final ImageView view;

	CountingHideAnimationListenerTwo( NewAnimationActivity owner, ImageView imageView ) {
		activity = owner;
		view = imageView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 将隐藏操作放在动画结束后
		view.setVisibility(View.GONE);
		activity.endedCount ++;
		// The test is equality, so finish runs only once: 97 to 98 triggers it, and any later
		// increments pass 98 and skip it.
		if( activity.endedCount == 98 ){
			activity.finish();
		}
	}
}
