/*
 * Left button of the back dialog built by CommonDialogUtil. It dismisses the dialog through the
 * shared util before finishing the activity, so the dialog window is not left on a finishing
 * activity.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Activity;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

final class BackDialogLeftListener implements View.OnClickListener {
	final AlertDialogUtil util;
	final Activity activity;

	BackDialogLeftListener(AlertDialogUtil alertDialogUtil, Activity activity) {
		util = alertDialogUtil;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.util.dismissDialog();
		this.activity.finish();
	}
}
