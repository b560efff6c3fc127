/*
 * Relays a click on the creator's right dialog button to its right key listener. The click is
 * ignored when that listener is null.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class AlertDialogCreatorRightListener implements DialogInterface.OnClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorRightListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(DialogInterface dialog, int v) {
		if(creator.mRightKeyListener!=null)creator.mRightKeyListener.onConfirm();
	}
}
