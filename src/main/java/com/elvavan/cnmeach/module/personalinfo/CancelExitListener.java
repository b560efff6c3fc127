/*
 * Sets confirmExit to false on the edit activity, then finishes it, so the flag is already cleared
 * when finish runs.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.view.View;

class CancelExitListener implements View.OnClickListener {
	final EditPersonalInfoActivity activity;

	CancelExitListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit = false;
		activity.finish();
	}
}
