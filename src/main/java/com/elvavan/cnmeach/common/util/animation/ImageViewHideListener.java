/*
 * Sets the given ImageView GONE when its animation ends, overriding only onAnimationEnd from
 * AnimationAdapter.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageViewHideListener extends AnimationAdapter {

	final ImageView imageView;

	ImageViewHideListener(ImageView imageview) {
		this.imageView = imageview;
	}

	public void onAnimationEnd(Animation animation) {
		imageView.setVisibility(View.GONE);
	}

}
