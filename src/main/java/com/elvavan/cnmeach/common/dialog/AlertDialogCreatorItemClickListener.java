/*
 * Passes a tapped row position to the creator's item click listener and then closes the dialog
 * through dismissDialog. Unlike the invite listeners, the dialog stays open when no listener is
 * set.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class AlertDialogCreatorItemClickListener implements AdapterView.OnItemClickListener{
	final AlertDialogCreator creator;

	AlertDialogCreatorItemClickListener(AlertDialogCreator alertDialogCreator) {
		creator=alertDialogCreator;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(creator.mItemClickListener != null){
			creator.mItemClickListener.onItemSelected(position);
			creator.dismissDialog();
		}
		
	}
}
