/*
 * Right button of the back dialog built by CommonDialogUtil. It only dismisses the dialog and
 * leaves the activity running.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

final class BackDialogRightListener implements View.OnClickListener {
	final AlertDialogUtil util;

	BackDialogRightListener(AlertDialogUtil alertDialogUtil) {
		util = alertDialogUtil;
	}

	@Override
	public void onClick(View v) {
		util.dismissDialog();
	}
}
