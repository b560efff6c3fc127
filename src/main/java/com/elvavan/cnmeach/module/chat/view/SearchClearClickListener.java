/*
 * Clear-button handler: empties the search box first, then lets the owner react to the cleared
 * search.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final ChatFriendItemLayout owner;

	SearchClearClickListener(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	public void onClick(View v) {
		owner.searchEdit.setText("");
		owner.onSearchCleared();

	}
}
