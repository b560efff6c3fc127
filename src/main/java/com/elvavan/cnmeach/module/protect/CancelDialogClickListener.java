/*
 * Click handler for a dialog button: any click closes the dialog managed by the AlertDialogUtil
 * passed in at construction, whatever view was clicked.
 */
package com.elvavan.cnmeach.module.protect;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class CancelDialogClickListener implements View.OnClickListener {

	private final MadeSincerityStoneActivity activity;
	private final AlertDialogUtil dialogUtil;

	CancelDialogClickListener(MadeSincerityStoneActivity activity,
			AlertDialogUtil dialogUtil) {
		this.activity = activity;
		this.dialogUtil = dialogUtil;
	}

	@Override
	public void onClick(View v) {
		this.dialogUtil.dismissDialog();
	}

}
