/*
 * Row click handler that opens a friend's info page for the User stored in the clicked view's tag.
 * It does nothing when that user is the current user.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

class OpenFriendInfoClickListener implements View.OnClickListener {

	private final ProtectAdapter adapter;

	OpenFriendInfoClickListener(ProtectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		final User user = (User) v.getTag();
		if (!user.getJid().equals(App.myVcard.getJid())) {
			// An existing NewFriendInfo screen is reused with the new user and message 0 goes to
			// the adapter's handler. Otherwise a new screen is started with the user as an extra.
			if (NewFriendInfo.instance != null) {
				NewFriendInfo.instance.reSetUser(user);
				adapter.mHandler.sendEmptyMessage(0);
			} else {
				Intent intent = new Intent(adapter.context, NewFriendInfo.class);
				intent.putExtra("user", user);
				if (!user.getJid().equals(App.myVcard.getJid())) {
					((BaseActivity) adapter.context).startMyActivity(intent);
				}
			}
		}
	}

}
