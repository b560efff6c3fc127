/*
 * Confirm callback that removes the guard between the activity's jid and protector, using the
 * values the activity holds at confirm time.
 */
package com.elvavan.cnmeach.module.protect;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class RemoveProtectDialogCallback implements ConfirmListener {

	private final ProtectInfoActivity activity;

	RemoveProtectDialogCallback(ProtectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		ProtectInfoActivity.removeProtect(activity, activity.jid,
				activity.protector);
	}

}
