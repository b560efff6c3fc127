/*
 * Passes the position of a tapped list row to the creator's invateOrgCheckClickListener. The
 * creator's dialog is then dismissed, whether or not that listener was set.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class AlertDialogCreatorInviteOrgListener implements AdapterView.OnItemClickListener{

	final AlertDialogCreator creator;

	AlertDialogCreatorInviteOrgListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (creator.invateOrgCheckClickListener != null) {
			creator.invateOrgCheckClickListener.onItemSelected(position);
		}
		creator.dialog.dismiss();
	}
}
