/*
 * On click, opens MainActivity with the boolean extra "first" set to true, then finishes
 * TestActivity so back cannot return to it.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.home.MainActivity;

class TestStartListener implements View.OnClickListener {

	private final TestActivity activity;

	TestStartListener(TestActivity activity) {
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
