package com.elvavan.cnmeach.module.wallet;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

/**
 * Stand-in for the Alipay payment client call (the Alipay SDK is a payment service that is not
 * rebuilt here). It never takes money: it logs the order and answers the confirmation screen's
 * alipayHandler with status 4000 (order not paid), in the SDK's "key={value};" result form.
 */
public class AlipayPayTask implements Runnable {
	private final Activity activity;
	private final String payInfo;

	public AlipayPayTask(Activity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		Log.i("AlipayStub", "payment of order " + payInfo);
		String result = "resultStatus={4000};memo={not paid};result={}";
		if (activity instanceof ChargeGoogleConfirmActivity) {
			ChargeGoogleConfirmActivity confirm = (ChargeGoogleConfirmActivity) activity;
			Message msg = confirm.alipayHandler.obtainMessage(1, result);
			confirm.alipayHandler.sendMessage(msg);
		}
	}
}
