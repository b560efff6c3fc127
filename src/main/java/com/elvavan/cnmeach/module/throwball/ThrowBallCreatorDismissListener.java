/*
 * Confirm callback for an AlertDialogCreator that closes that dialog, if one was given, when the
 * user confirms.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ThrowBallCreatorDismissListener implements ConfirmListener {
	final NewThrowBallIndexActivity1 activity;
	final AlertDialogCreator creator;

	ThrowBallCreatorDismissListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1,
			AlertDialogCreator creator) {
		activity = newThrowBallIndexActivity1;
		this.creator = creator;
	}

	@Override
	public void onConfirm() {
		// A null creator makes confirming do nothing.
		if (creator != null) {
			creator.dismissDialog();
		}
	}
}
