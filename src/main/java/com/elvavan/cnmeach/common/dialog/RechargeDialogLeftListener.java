/*
 * Left button of the recharge prompt built by CommonDialogUtil. It dismisses the dialog through
 * the shared util, then starts the MyWallet activity from the same activity that showed the
 * prompt.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

final class RechargeDialogLeftListener implements View.OnClickListener {
	final AlertDialogUtil util;
	final Activity activity;

	RechargeDialogLeftListener(AlertDialogUtil alertDialogUtil, Activity activity) {
		util = alertDialogUtil;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.util.dismissDialog();
		Intent intent = new Intent(activity, MyWallet.class);
		activity.startActivity(intent);
	}
}
