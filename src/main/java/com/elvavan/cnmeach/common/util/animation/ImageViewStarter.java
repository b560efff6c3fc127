/*
 * Deferred start for one ImageView. When run, it makes the view visible, replaces its layout
 * params with AnimationUtils.createLayoutParams() and only then starts the stored animation.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageViewStarter implements Runnable {

	final ImageView imageView;
	final Animation animation;

	ImageViewStarter(ImageView imageview, Animation animation) {
		this.imageView = imageview;
		this.animation = animation;
	}

	public void run() {
		imageView.setVisibility(View.VISIBLE);
		imageView.setLayoutParams(AnimationUtils.createLayoutParams());
		imageView.startAnimation(animation);
	}

}
