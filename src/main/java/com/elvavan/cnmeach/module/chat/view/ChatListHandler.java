/*
 * Switches ChatListView between its list and its empty prompt on the handler's thread, driven by
 * ChatListView.noChatHistory.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChatListHandler extends Handler {
	final ChatListView listView;

	ChatListHandler(ChatListView listView) {
		this.listView = listView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// What 1 means no history, so the list is hidden and the prompt shown; what 2 does the
		// reverse; other codes are ignored.
		case 1:
			listView.chatList.setVisibility(View.GONE);
			listView.noMessagePrompts.setVisibility(View.VISIBLE);
			break;
		case 2:
			listView.chatList.setVisibility(View.VISIBLE);
			listView.noMessagePrompts.setVisibility(View.GONE);
			break;
		}
	}
}
