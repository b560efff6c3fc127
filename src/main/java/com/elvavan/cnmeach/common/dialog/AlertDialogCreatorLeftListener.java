/*
 * Relays a click on the creator's left dialog button to its left key listener. The click is
 * ignored when that listener is null.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class AlertDialogCreatorLeftListener implements DialogInterface.OnClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorLeftListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(DialogInterface dialog, int v) {
		if(creator.mLeftKeyListener!= null)creator.mLeftKeyListener.onConfirm();
	}
}
