/*
 * On click, sends a Message to the adapter's mHandler carrying this praise entry's jid in obj. Its
 * what field stays 0, so the handler can tell entries apart only by obj.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.os.Message;
import android.view.View;

import net.dalrira.UserPraise;

class PraiseClickListener implements View.OnClickListener {
	final AppraiseAdapter adapter;
	final UserPraise userPrise;

	PraiseClickListener(AppraiseAdapter adapter, UserPraise userPrise) {
		this.adapter = adapter;
		this.userPrise = userPrise;
	}

	@Override
	public void onClick(View arg0) {
		Message message = new Message();
		message.obj = userPrise.getJid();
		adapter.mHandler.sendMessage(message);
	}
}
