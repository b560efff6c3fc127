/*
 * Advances the favorites page offset by one and asks the owner to fetch that page.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
	final ChatFriendItemLayout owner;

	NextPageClickListener(ChatFriendItemLayout view) {
		this.owner = view;
	}

	@Override
	public void onClick(View v) {
		owner.myoffset++;
		owner.getMyFavoriteData();
	}
}
