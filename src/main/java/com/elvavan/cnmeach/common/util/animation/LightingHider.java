/*
 * Hides the view held in AnimationUtils.currentLighting at the moment this runs.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

class LightingHider implements Runnable {
	LightingHider(LightingCycler c) {
		this.cycler = c;
	}

	public void run() {
		AnimationUtils.currentLighting.setVisibility(View.GONE);
	}

	final LightingCycler cycler;

}
