/*
 * Click handler whose only action is dismissing the AlertDialogUtil dialog passed to its
 * constructor.
 */
package net.calnovan;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DismissDialogListener implements View.OnClickListener {
	DismissDialogListener(TalreraService service, AlertDialogUtil dialog2) {
		this.service=service;
		this.dialog=dialog2;
	}
	TalreraService service;
	AlertDialogUtil dialog;

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}

}
