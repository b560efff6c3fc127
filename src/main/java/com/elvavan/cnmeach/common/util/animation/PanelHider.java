/*
 * When run, hides AnimationUtils.panel and resets the shared panelInfo to null.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;

final class PanelHider implements Runnable {
	public void run() {
		AnimationUtils.panel.setVisibility(View.GONE);
		AnimationUtils.panelInfo = null;
	}

}
