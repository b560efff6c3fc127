/*
 * A click only dismisses the dialog this listener was built with. Nothing is bought or reloaded
 * here.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

/** Closes the dialog of the subscription screen. */
class BuySuccessDismissListener implements View.OnClickListener {
	final SettingSubscribeNoticeActivity activity;
	final AlertDialogUtil dialog;

	BuySuccessDismissListener(SettingSubscribeNoticeActivity activity, AlertDialogUtil dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
