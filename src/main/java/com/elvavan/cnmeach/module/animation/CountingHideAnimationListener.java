/*
 * Hides its view when its animation ends and adds one to the activity's shared endedCount; the end
 * that brings the count to 98 finishes the activity.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.common.util.animation.AnimationAdapter;

class CountingHideAnimationListener extends AnimationAdapter{

	final NewAnimationActivity activity;

	final ImageView view;

	CountingHideAnimationListener( NewAnimationActivity owner, ImageView imageView  ) {
		activity = owner;
		view = imageView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 将隐藏操作放在动画结束后
		view.setVisibility(View.GONE);
		// endedCount is shared with other listeners on the same activity. Only the end that
		// reaches exactly 98 calls finish; for example, 97 becomes 98 and finishes, while a later
		// 99 does not.
		activity.endedCount ++;
		if( activity.endedCount == 98 ){
			activity.finish();
		}
	}
}
