/*
 * Handles the list-item choice of the AlertDialogCreator delete dialog for one phrase. The removal
 * itself goes through DeleteWordItemListener.deleteWord, so both dialog styles delete in the same
 * way.
 */
package com.elvavan.cnmeach.module.chat;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

import net.dalrira.MyApproachedTerms;

/** Item 0 of the new-style delete dialog removes the phrase; item 1 cancels. */
class DeleteDialogItemClickListener implements ItemSelectListener {
	final AlwaysUseWord activity;
	final MyApproachedTerms word;
	final AlertDialogCreator dialog;

	DeleteDialogItemClickListener(AlwaysUseWord activity, MyApproachedTerms word, AlertDialogCreator dialog) {
		this.activity = activity;
		this.word = word;
		this.dialog = dialog;
	}

	@Override
	public void onItemSelected(int which) {
		if (which == 0) {
			DeleteWordItemListener.deleteWord(activity, word);
		}
		// Runs for every choice, so both delete and cancel close the dialog.
		dialog.dismissDialog();
	}
}
