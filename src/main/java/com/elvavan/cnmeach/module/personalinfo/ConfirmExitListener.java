/*
 * Sets confirmExit to true on the edit activity, then finishes it, so the flag is already set when
 * finish runs.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.view.View;

class ConfirmExitListener implements View.OnClickListener {
	final EditPersonalInfoActivity activity;

	ConfirmExitListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit = true;
		activity.finish();
	}
}
