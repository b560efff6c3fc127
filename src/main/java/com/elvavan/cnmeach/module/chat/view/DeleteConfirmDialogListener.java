/*
 * Handles the options dialog of ChatFriendItemLayout. Choosing option 0 puts the selected user's
 * nickname into the delete confirmation and shows it. Every choice closes the options dialog.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

class DeleteConfirmDialogListener implements ItemSelectListener {
	final ChatFriendItemLayout owner;

	DeleteConfirmDialogListener(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	public void onItemSelected(int index) {
		switch (index) {
		case 0:
			// A search text that is blank after trimming means the favorites list is showing, so
			// selectedIndex indexes favorites; otherwise it indexes searchResults.
			if (owner.searchEdit.getText().toString().trim()
					.length() != 0) {
				owner.deleteConfirmDialog
						.setMessage(owner.mActivity
								.getString(R.string.reconfirm_delete_msg)
								+ owner.searchResults.get(
										owner.selectedIndex)
										.getNick());
			} else {
				owner.deleteConfirmDialog
						.setMessage(owner.mActivity
								.getString(R.string.reconfirm_delete_msg)
								+ owner.favorites.get(owner.selectedIndex)
										.getNick());
			}
			owner.deleteConfirmDialog.showDialog();
			break;
		}
		owner.optionsDialog.dismissDialog();
	}
}
