/*
 * On click, leaves the guide for MainActivity with the boolean extra "first" set to true, then
 * finishes the guide so back cannot return to it.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.home.MainActivity;

class GuideStartListener implements View.OnClickListener {

	private final GuideActivity activity;

	GuideStartListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, MainActivity.class);
		i.putExtra("first", true);
		activity.startMyActivity(i);
		activity.finish();
	}
	
}
