/*
 * Handles every purchase message on its looper thread and always dismisses the loading progress
 * first, whatever the outcome.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

import net.dalrira.ConsumePackage;

/** Shows the purchase's outcome (see BuyPrivilegeCallback) and reloads the lists after a purchase. */
class MessageHandler extends Handler {
	final SettingSubscribeNoticeActivity activity;

	MessageHandler(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoadingProgress();
		switch (msg.what) {
		case 0:
			ConsumePackage bought = (ConsumePackage) msg.obj;
			// A missing package or price passes an empty string to the dialog instead of null.
			activity.showBuySuccessDialog(bought == null || bought.getPrice() == null ? "" : bought.getPrice());
			// Reloads the lists so the newly bought package shows.
			activity.requestSubscriptionList();
			break;
		case 1:
			activity.showNoMoneyDialog();
			break;
		// Code 2 and any other unknown what end here as a failure toast.
		default:
			ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_buy_failed));
			break;
		}
	}
}
