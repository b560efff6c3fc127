/*
 * A click listener that calls finish on the given activity, whichever view was clicked.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final NewAnimationActivity activity;

	FinishClickListener(NewAnimationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.finish();
	}
}
