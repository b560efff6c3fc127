/*
 * Button listener whose onClick closes the dialog of the supplied AlertDialogUtil. The clicked
 * view is ignored, so one instance can serve several buttons.
 */
package com.elvavan.cnmeach.module.protect;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DismissDialogClickListener implements View.OnClickListener {

	private final MadeSincerityStoneActivity activity;
	private final AlertDialogUtil dialogUtil;

	DismissDialogClickListener(MadeSincerityStoneActivity activity,
			AlertDialogUtil dialogUtil) {
		this.activity = activity;
		this.dialogUtil = dialogUtil;
	}

	@Override
	public void onClick(View v) {
		this.dialogUtil.dismissDialog();
	}

}
