/*
 * Moves the chat list to the next offset and reloads. If the first load is still running, the
 * offset still advances but nothing reloads.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.view.View;

/**
 * 点击加载更多列表项
 */

class LoadMoreClickListener implements View.OnClickListener {
	final ChatListView listView;

	LoadMoreClickListener(ChatListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.myoffset++;
		listView.refreshAdapter(false);
	}
}
