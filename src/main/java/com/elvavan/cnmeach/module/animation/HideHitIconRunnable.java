/*
 * Delayed step of the hit-icon sequence that hides firstView and clears secondView's bitmap,
 * reached through the end listener's outer listener.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class HideHitIconRunnable implements Runnable{

	final HitIconAnimationEndListener listener;

	HideHitIconRunnable(HitIconAnimationEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.outer.firstView.setVisibility(View.GONE);
		listener.outer.secondView.setImageBitmap(null);
	}
}
