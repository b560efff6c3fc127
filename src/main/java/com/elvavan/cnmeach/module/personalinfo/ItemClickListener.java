/*
 * The clicked position indexes activity.subscribedPackages directly, so that list must keep the
 * adapter's row order. The User is built with only jid and nick; NewFriendInfo then requests the
 * rest of the profile.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.ConsumePackage;

/** A subscribed user's row opens his profile. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final SettingSubscribeNoticeActivity activity;

	ItemClickListener(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ConsumePackage subscribed = activity.subscribedPackages.get(position);
		User user = new User(subscribed.getJid());
		user.setNick(subscribed.getNick());
		activity.startMyActivity(new Intent(activity, NewFriendInfo.class).putExtra("user", user));
	}
}
