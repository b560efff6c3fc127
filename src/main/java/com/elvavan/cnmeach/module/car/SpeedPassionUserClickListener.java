/*
 * Click handler that opens the NewFriendInfo screen for the owner of the bound car, using the
 * adapter's context.
 */
package com.elvavan.cnmeach.module.car;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Car;

class SpeedPassionUserClickListener implements View.OnClickListener {

	final SpeedPassionAdapter adapter;
	final Car car;

	SpeedPassionUserClickListener(SpeedPassionAdapter adapter, Car car) {
		this.adapter = adapter;
		this.car = car;
	}

	@Override
	public void onClick(View arg0) {
		Intent i = new Intent(adapter.mContext, NewFriendInfo.class);
		// Only the jid is set on the User, so the profile screen gets a bare user keyed by the
		// car's jid.
		User user = new User();
		user.setJid(this.car.getJid());
		i.putExtra("user", user);
		adapter.mContext.startActivity(i);
	}
}
