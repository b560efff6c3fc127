/*
 * Opens the guard details for a list row, mapping the row's User and the adapter's jid onto the
 * protector and protected roles.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

class ProtectItemClickListener implements View.OnClickListener {

	private final ProtectAdapter adapter;

	ProtectItemClickListener(ProtectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		User user = (User) v.getTag();
		Intent intent = new Intent(adapter.context, ProtectInfoActivity.class);
		// In the my-protect list the adapter's user is the protector and the row user is the
		// protected one, and otherwise the roles swap. The nick is always the row user's.
		if (adapter.isMyProtect) {
			intent.putExtra("protector", adapter.jid);
			intent.putExtra("jid", user.getJid());
			intent.putExtra("nick", user.getNick());
		} else {
			intent.putExtra("protector", user.getJid());
			intent.putExtra("jid", adapter.jid);
			intent.putExtra("nick", user.getNick());
		}
		if (adapter.jid != null) {
			((BaseActivity) adapter.context).startMyActivity(intent);
		}
	}

}
