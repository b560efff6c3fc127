/*
 * Fills the two lists on MyProtectActivity from result broadcasts: the user's protectors and the
 * users the user protects. Each successful result replaces the list contents, toggles an
 * empty-state view and notifies the adapter. It then shows or hides a summary of days, rank and
 * gap. Results with a nonzero code change nothing beyond the dismissed loading progress.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.ProtectInfo;

class MyProtectReceiver extends BroadcastReceiver {

	private final MyProtectActivity activity;

	MyProtectReceiver(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			this.activity.dismissLoadingProgress();
			if (action
					.equals(Events.NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					ArrayList<User> proList = (ArrayList<User>) intent
							.getSerializableExtra("proList");
					ProtectInfo info = (ProtectInfo) intent
							.getSerializableExtra("info");
					// The list is cleared before adding, so a new result replaces rather than
					// appends. An empty proList leaves it empty and shows the empty view.
					activity.protectorList.clear();
					if (proList.size() > 0) {
						activity.protectorList.addAll(proList);
					}
					if (activity.protectorList.size() == 0) {
						activity.showView(activity.emptyProtectorView);
					} else {
						activity.hideView(activity.emptyProtectorView);
					}
					activity.protectorAdapter.notifyDataSetChanged();

					if (info == null) {
						activity.hideView(activity.protectorInfoView);
					} else {
						activity.showView(activity.protectorInfoView);
						// Days and gap are shown as the number followed by the localized day
						// string. The rank is substituted into a format string.
						activity.protectorDaysText.setText(info.getDays()
								+ activity.getString(R.string.day));
						String rank = activity
								.getString(R.string.string_protect_cur_rank);
						activity.protectorRankText.setText(String.format(rank,
								info.getRank()));
						activity.protectorGapText.setText(info.getGap()
								+ activity.getString(R.string.day));
					}
				}
			} else if (action
					.equals(Events.NOTIFY_UI_REQUEST_GET_MY_PROTECT_USER_LIST_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					ArrayList<User> proList = (ArrayList<User>) intent
							.getSerializableExtra("proList");
					ProtectInfo info = (ProtectInfo) intent
							.getSerializableExtra("info");
					activity.myProtectList.clear();
					if (proList.size() > 0) {
						activity.myProtectList.addAll(proList);
					}
					if (activity.myProtectList.size() == 0) {
						activity.showView(activity.myProtectEmptyView);
						// An empty protected list also clears the mine-protect flag on the shared
						// App.myVcard relation, which the protector branch never touches.
						App.myVcard.getRelation().setMineProtect(false);
					} else {
						activity.hideView(activity.myProtectEmptyView);
					}
					// The adapter is notified after the list is refilled so the rows reflect the
					// new contents.
					activity.myProtectAdapter.notifyDataSetChanged();
					if (info == null) {
						activity.hideView(activity.myProtectInfoView);
					} else {
						activity.showView(activity.myProtectInfoView);
						activity.myProtectDaysText.setText(info.getDays()
								+ activity.getString(R.string.day));
						String rank = activity
								.getString(R.string.string_protect_cur_rank);
						activity.myProtectRankText.setText(String.format(rank,
								info.getRank()));
						activity.myProtectGapText.setText(info.getGap()
								+ activity.getString(R.string.day));
					}
				}
			}
		}
	}

}
