/*
 * Connects the history-loading task to ChatListView. The background step refills chatRecords from
 * the database. The post step pushes the records into the adapter, clears the loading flag and
 * updates the load-more footer.
 */
package com.elvavan.cnmeach.module.chat.view;

import com.elvavan.cnmeach.common.util.image.ImageLoadCallback;

class ChatHistoryLoadCallback implements ImageLoadCallback {
	final ChatListView listView;

	ChatHistoryLoadCallback(ChatListView listView) {
		this.listView = listView;
	}

	@Override
	public Object doInBackground(Object param) {
		listView.loadChatHistory();
		return null;
	}

	@Override
	public Object onPreExecute() {
		return null;
	}

	@Override
	public Object onPostExecute(Object parm) {
		listView.adapter.appedList(listView.chatRecords, false);
		listView.adapter.notifyDataSetChanged();
		// Cleared only after the adapter is filled, because refreshAdapter does nothing while this
		// flag is true.
		listView.loadingHistory = false;
		// 历史消息加载成功后更新加载更多布局的可见性
		listView.updateMoreLayoutVisibility();
		return null;
	}
}
