/*
 * Every 700 ms, starts the frame animation of one untagged view in AnimationUtils.frameViews and
 * tags it, so later runs reach the next view. A view with no background stays untagged.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

final class IdleAnimationStarter implements Runnable {
	public void run() {
		// Start the first view whose animation has not been started yet
		for (ImageView background : AnimationUtils.frameViews) {
			if (background != null && TextUtils.isEmpty((String) background.getTag())) {
				AnimationDrawable animation = (AnimationDrawable) background.getBackground();
				if (animation != null) {
					animation.start();
					background.setTag("hsh");
					break;
				}
			}
		}
		// Reschedules the shared idleStarter, not necessarily this instance.
		AnimationUtils.idleHandler.postDelayed(AnimationUtils.idleStarter, 700L);
	}
}
