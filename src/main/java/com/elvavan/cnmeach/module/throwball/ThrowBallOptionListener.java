/*
 * Dialog listener that closes its AlertDialogUtil and then passes the clicked index to
 * onOptionSelected on the activity.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallOptionListener implements DialogInterface.OnClickListener {
	final NewThrowBallIndexActivity1 activity;
	final AlertDialogUtil dialog;

	ThrowBallOptionListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			AlertDialogUtil dialog) {
		activity = newThrowBallIndexActivity1;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.dialog != null) {
			this.dialog.dismissDialog();
		}
		// This runs even when dialog is null, so the selection is still handled.
		activity.onOptionSelected(which);
	}
}
