/*
 * Relays a click on the creator's central dialog button to its central key listener. The click is
 * ignored when no central listener has been set.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class AlertDialogCreatorCentralListener implements DialogInterface.OnClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorCentralListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(DialogInterface dialog, int v) {
		if(creator.mCentralKeyListener !=null)creator.mCentralKeyListener.onConfirm();
	}
}
