/*
 * Routes the subscription screen's broadcasts to SettingSubscribeNoticeActivity and changes its
 * fields and methods directly. Every broadcast first hides the loading progress, whatever its
 * action. A package-list reply replaces both lists and the count, then redraws. A successful buy
 * or subscribe requests the list again. A failed buy shows the recharge dialog, and a failed
 * subscribe shows a centred toast. A downloaded icon is passed on with its file id, jid and title.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;

import java.util.ArrayList;

import net.dalrira.ConsumePackage;

/**
 * The subscription screen's answers: the package list (extras "packages" to buy, "subscribed" and
 * its "count"), the recommended users ("users"), subscribing results and downloaded head icons.
 */
class SubscribeReceiver extends BroadcastReceiver {
	final SettingSubscribeNoticeActivity activity;

	SubscribeReceiver(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.dismissLoadingProgress();
		if (Events.NOTIFY_UI_GET_SUBSCRIPTION_PACKAGE_LIST.equals(action)) {
			// Cleared before filling, so a reply replaces the earlier lists instead of adding to
			// them; a missing extra leaves that list empty.
			activity.clearLists();
			ArrayList<ConsumePackage> packages = (ArrayList<ConsumePackage>) intent.getSerializableExtra("packages");
			ArrayList<ConsumePackage> subscribed = (ArrayList<ConsumePackage>) intent.getSerializableExtra("subscribed");
			if (packages != null) {
				activity.consumePackages.addAll(packages);
			}
			if (subscribed != null) {
				activity.subscribedPackages.addAll(subscribed);
			}
			String count = intent.getStringExtra("count");
			// A missing count becomes the empty string, so the field is not null after this reply.
			activity.subscribedCount = count == null ? "" : count;
			activity.refreshAdapters();
		} else if (Events.NOTIFY_UI_GET_RECOMMENT_SUBSCRIBE_LIST.equals(action)) {
			// Stored as is, and null when the extra is missing; unlike the package reply, this
			// does not refresh the adapters.
			activity.users = (ArrayList<User>) intent.getSerializableExtra("users");
		} else if (Events.NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_SUCCESS.equals(action)
				|| Events.NOTIFY_UI_SUBSCRIBE_USER_SUCCESS.equals(action)) {
			activity.requestSubscriptionList();
		} else if (Events.NOTIFY_UI_BUY_SUBSCRIPTION_PACKAGE_FAIL.equals(action)) {
			activity.showNoMoneyDialog();
		} else if (Events.NOTIFY_UI_SUBSCRIBE_USER_FAIL.equals(action)) {
			ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_buy_failed));
		} else if (Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS.equals(action)) {
			activity.updateSubscribeState(intent.getStringExtra("fileid"), intent.getStringExtra("jid"),
					intent.getStringExtra("title"));
		}
	}
}
