/*
 * Turns the asynchronous HTTP result of a purchase into messages on activity.messageHandler, so
 * the screen reacts on that handler's thread and not the callback's.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.os.Bundle;

import net.calnovan.HttpDataAsynHelper;
import net.dalrira.BuyPrivilegeResult;
import net.dalrira.HttpResultWrap;

/**
 * The purchase's answer, handed to the screen's MessageHandler on the UI thread: 0 bought (the
 * package in obj), 1 not enough money (any other code), 2 the request failed.
 */
class BuyPrivilegeCallback implements HttpDataAsynHelper.ResultCallback {
	final SettingSubscribeNoticeActivity activity;

	BuyPrivilegeCallback(SettingSubscribeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(HttpResultWrap rw) {
		if (rw.getResultCode() == HttpResultWrap.RESULT_OK) {
			// An OK result is cast to BuyPrivilegeResult. A null package is passed on as it is,
			// and MessageHandler accepts it.
			activity.messageHandler.obtainMessage(0, ((BuyPrivilegeResult) rw).getPackage()).sendToTarget();
		} else {
			activity.messageHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onBundle(Bundle data) {
	}

	@Override
	public void onError(Exception e) {
		// An exception becomes what 2, which MessageHandler shows as a failure toast.
		activity.messageHandler.sendEmptyMessage(2);
	}
}
