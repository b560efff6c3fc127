/*
 * Confirm callback that calls madeStone on the ProtectInfoActivity, the same step a successful
 * made-stone result triggers.
 */
package com.elvavan.cnmeach.module.protect;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class RefreshDialogCallback implements ConfirmListener {

	private final ProtectInfoActivity activity;

	RefreshDialogCallback(ProtectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.madeStone();
	}

}
