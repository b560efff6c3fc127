/*
 * Every message is handled on the looper of the thread that built this Handler, so it must be
 * built on the UI thread for the dialog to open there.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.os.Handler;
import android.os.Message;

import net.dalrira.ConsumePackage;

/** A package row's buy button (the package in obj) asks to confirm the purchase. */
class AdapterHandler extends Handler {
	final SettingSubscribeNoticeActivity activity;

	AdapterHandler(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj or any other type fails instanceof and is dropped with no dialog.
		if (msg.obj instanceof ConsumePackage) {
			activity.showBuyConfirmDialog((ConsumePackage) msg.obj);
		}
	}
}
