/*
 * Each click on the check box copies its current checked state into the creator's isCheck flag, so
 * the creator can read the latest choice later.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.CheckBox;

class AlertDialogCreatorCheckListener implements View.OnClickListener{
	final AlertDialogCreator creator;
	final CheckBox cb;

	AlertDialogCreatorCheckListener(AlertDialogCreator alertDialogCreator,CheckBox item) {
		creator=alertDialogCreator;
		cb=item;
	}

	@Override
	public void onClick(View v) {
		creator.isCheck=cb.isChecked();
	}
}
