/*
 * Keeps one lazily created instance whose only job is to broadcast the favourites-list request;
 * nothing is kept between calls, so every call sends a fresh request.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

/**
 * Chat-side requests that don't belong to one screen: asks the IM service for the user's
 * friends (favourites) list when the chat list finds it empty.
 */
public class ChatStatusManager {

	private static ChatStatusManager instance;

	/**
	 * Synchronized so two threads cannot each create their own instance.
	 */
	public static synchronized ChatStatusManager getInstance() {
		if (instance == null) {
			instance = new ChatStatusManager();
		}
		return instance;
	}

	/** Broadcasts the friends-list request; the answer comes as NOTIFY_UI_GET_MY_FAVORITE_LIST. */
	public void requestUserFriends() {
		// When App.isSendDataEnable() is false the request is dropped, not queued for later.
		if (App.isSendDataEnable()) {
			App.ctx.sendBroadcast(new Intent(Events.ACTION_REQUEST_GET_MY_FAVORITE_LIST));
		}
	}
}
