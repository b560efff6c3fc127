/*
 * Right button of the recharge prompt built by CommonDialogUtil. It only dismisses the dialog.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

final class RechargeDialogRightListener implements View.OnClickListener {
	final AlertDialogUtil util;

	RechargeDialogRightListener(AlertDialogUtil alertDialogUtil) {
		util = alertDialogUtil;
	}

	@Override
	public void onClick(View v) {
		this.util.dismissDialog();
	}
}
