/*
 * Handles the choice made in the platform delete dialog. It also holds the one removal routine
 * that both delete dialogs use: delete the store row, then reload the user's phrase list.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

import net.dalrira.MyApproachedTerms;

/** Item 0 of the delete dialog removes the phrase from the local store; item 1 cancels. */
class DeleteWordItemListener implements DialogInterface.OnClickListener {
	final AlwaysUseWord activity;
	final MyApproachedTerms word;

	DeleteWordItemListener(AlwaysUseWord activity, MyApproachedTerms word) {
		this.activity = activity;
		this.word = word;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			deleteWord(activity, word);
		}
		// alertDialogUtil may be null, in which case dismissal is skipped rather than failing.
		if (activity.alertDialogUtil != null) {
			activity.alertDialogUtil.dismissDialog();
		}
	}

	static void deleteWord(AlwaysUseWord activity, MyApproachedTerms word) {
		// Removes the approached_terms row whose id matches. An id with no row deletes nothing,
		// and the reload below still runs.
		App.dbUtil.getWritableDatabase().delete("approached_terms", "id = ?",
				new String[] { String.valueOf(word.getId()) });
		activity.refreshCustomWords();
	}
}
