/*
 * Called when the custom edit text reports a clear: restores the full favorites list, then runs
 * the owner's cleared-search handling.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.common.view.CustomEditText;

class SearchClearListener implements CustomEditText.OnClearListener {
	final ChatFriendItemLayout owner;

	SearchClearListener(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	public void onClear() {
		owner.showFavoriteList();
		owner.onSearchCleared();

	}
}
