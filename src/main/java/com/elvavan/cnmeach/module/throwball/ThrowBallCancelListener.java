/*
 * View click listener that closes the given AlertDialogUtil, if there is one, and does nothing
 * more.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallCancelListener implements View.OnClickListener {
	final NewThrowBallIndexActivity1 activity;
	final AlertDialogUtil dialog;

	ThrowBallCancelListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			AlertDialogUtil dialog) {
		activity = newThrowBallIndexActivity1;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// With a null dialog the click does nothing.
		if (dialog != null) {
			dialog.dismissDialog();
		}
	}
}
