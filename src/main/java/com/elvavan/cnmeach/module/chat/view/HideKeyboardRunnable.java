/*
 * Hides the soft keyboard of the search box's window; flag 0 adds no extra hide conditions.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.App;

class HideKeyboardRunnable implements Runnable {
	final ChatFriendItemLayout owner;

	HideKeyboardRunnable(ChatFriendItemLayout view) {
		this.owner = view;
	}

	public void run() {
		App.imm.hideSoftInputFromWindow(
				owner.searchEdit.getApplicationWindowToken(), 0);
	}
}
