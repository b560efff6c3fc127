/*
 * Click handler that opens the NewFriendInfo screen for the car's vicejid user, built from a bare
 * User holding only that jid.
 */
package com.elvavan.cnmeach.module.car;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Car;

class VicejidUserClickListener implements View.OnClickListener {

	final DuimianF1Adapter adapter;
	final Car car;

	VicejidUserClickListener(DuimianF1Adapter adapter, Car car) {
		this.adapter = adapter;
		this.car = car;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.mContext, NewFriendInfo.class);
		User user = new User();
		user.setJid(this.car.getVicejid());
		i.putExtra("user", user);
		// Launches through the adapter context's startMyActivity, not startActivity.
		adapter.mContext.startMyActivity(i);

	}
}
