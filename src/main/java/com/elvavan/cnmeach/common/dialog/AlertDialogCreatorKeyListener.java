/*
 * Watches key events on the creator's dialog. On the back key it first tells the events listener,
 * if there is one, then clears App.isUIDialogShowing and calls App.notifyServiceUIdialogDismiss.
 * It returns false for every key, so the dialog still does its own back handling.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class AlertDialogCreatorKeyListener implements DialogInterface.OnKeyListener{

	final AlertDialogCreator creator;

	AlertDialogCreatorKeyListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(creator.mAlertDialogEventsListener != null){
				creator.mAlertDialogEventsListener.onBackPressed();
			}
			App.isUIDialogShowing = false;
			App.notifyServiceUIdialogDismiss();
		}
		return false;
	}
}
