/*
 * Stand-in for the Alipay payment client (com.alipay.sdk), a payment service that is not rebuilt
 * here. It never takes money: pay writes the order to the log (tag "AlipayStub") and answers, in
 * the client's "resultStatus={..};memo={..};result={..}" form, status 6001 (not paid: the user
 * left the payment). Only a test may set another answer for the next payment, with
 * setNextResultForTest (the whole result string).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

	private static String nextResult;

	/** For tests only: the result string of the next payment. */
	public static synchronized void setNextResultForTest(String result) {
		nextResult = result;
	}

	private static synchronized String takeResult() {
		String result = nextResult != null ? nextResult : "resultStatus={6001};memo={not paid};result={}";
		nextResult = null;
		return result;
	}

	public PayTask(Activity activity) {
	}

	/** Pays the signed order; called off the main thread, it answers when the payment ends. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		// isShowPayLoading is ignored here, unlike the real client, which shows a loading view
		// while it works.
		Log.i("AlipayStub", "payment of order " + orderInfo);
		return takeResult();
	}
}
