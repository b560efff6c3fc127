/*
 * On dismiss, clears the owner activity's showing flag, marks it dismissed, clears
 * App.isUIDialogShowing, and then calls App.notifyServiceUIdialogDismiss.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class UiDialogDismissListener implements DialogInterface.OnDismissListener {
	final UiDialog owner;

	UiDialogDismissListener(UiDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		owner.activity.isShowingDialog = false;
		owner.activity.dialogDismissed = true;
		App.isUIDialogShowing = false;
		App.notifyServiceUIdialogDismiss();
	}
}
