/*
 * Opens the profile screen of the tapped fellow in SwornDialog's list. The position indexes
 * intimate.getFellows(), the list the adapter was built from. Only the fellow's username is sent,
 * as the jid of a new User. The dialog's context must be a BaseActivity, or the cast fails.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Fellow;

class SwornListItemClickListener implements AdapterView.OnItemClickListener{
	 final SwornDialog dialog;

	SwornListItemClickListener(SwornDialog swornDialog) {
		dialog=swornDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Fellow fellow = dialog.intimate.getFellows().get(position);
		User user = new User();
		user.setJid(fellow.getUsername());
		Intent intent = new Intent(dialog.context, NewFriendInfo.class);
		intent.putExtra("user", user);
		((BaseActivity) dialog.context).startMyActivity(intent);
	}
}
