/*
 * Hands each toggle of a multi-choice dialog item to the creator's multi-choice listener, with the
 * item index and its new checked state. Toggles are dropped when no listener is set.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class AlertDialogCreatorMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorMultiChoiceListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if(creator.mMultiChoiceListener != null){
			creator.mMultiChoiceListener.onItemChecked(which, isChecked);
		}
	}
}
