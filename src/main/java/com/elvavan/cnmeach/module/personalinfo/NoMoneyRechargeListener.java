/*
 * Handles the recharge button of the low-balance dialog. A click dismisses the given dialog, then
 * starts MyWallet through SettingSubscribeNoticeActivity.startMyActivity, with the activity as the
 * intent's context. Both references are fixed at construction.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

/** Too little money: closes the dialog and opens the wallet to recharge. */
class NoMoneyRechargeListener implements View.OnClickListener {
	final SettingSubscribeNoticeActivity activity;
	final AlertDialogUtil dialog;

	NoMoneyRechargeListener(SettingSubscribeNoticeActivity activity, AlertDialogUtil dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
		activity.startMyActivity(new Intent(activity, MyWallet.class));
	}
}
