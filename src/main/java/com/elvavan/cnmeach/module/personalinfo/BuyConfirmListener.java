/*
 * Dismisses the dialog, shows the loading progress and asks the activity to buy by package id. The
 * progress stays until dismissLoadingProgress is called, which MessageHandler does for every
 * outcome.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

import net.dalrira.ConsumePackage;

/** Buys the confirmed subscription package. */
class BuyConfirmListener implements View.OnClickListener {
	final SettingSubscribeNoticeActivity activity;
	final AlertDialogUtil dialog;
	final ConsumePackage consumePackage;

	BuyConfirmListener(SettingSubscribeNoticeActivity activity, AlertDialogUtil dialog, ConsumePackage consumePackage) {
		this.activity = activity;
		this.dialog = dialog;
		this.consumePackage = consumePackage;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the purchase starts, so it cannot be tapped a second time
		// during the request.
		dialog.dismissDialog();
		activity.showLoadingProgress();
		activity.buyPrivilege(consumePackage.getId());
	}
}
