/*
 * Stand-in for the UnionPay payment plugin (com.unionpay), a payment service that is not rebuilt
 * here. It never takes money: startPay writes the order to the log (tag "UPPayStub"), returns 0
 * (plugin present) and answers the calling activity, on the main thread, through its
 * onActivityResult with the extra "pay_result" = "cancel". Only a test may set another answer for
 * the next payment, with setNextResultForTest (e.g. "success" or "fail").
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class UPPayAssistEx {

	private static String nextResult;

	/** For tests only: the "pay_result" of the next payment answer. */
	public static synchronized void setNextResultForTest(String payResult) {
		nextResult = payResult;
	}

	private static synchronized String takeResult() {
		String result = nextResult != null ? nextResult : "cancel";
		nextResult = null;
		return result;
	}

	public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
		Log.i("UPPayStub", "payment of order " + orderInfo + " (mode " + mode + ")");
		final String result = takeResult();
		if (!(context instanceof Activity)) {
			return 0;
		}
		final Activity activity = (Activity) context;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Intent data = new Intent().putExtra("pay_result", result);
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, 10, Activity.RESULT_OK, data);
				} catch (Exception e) {
					Log.w("UPPayStub", "cannot answer the payment", e);
				}
			}
		});
		return 0;
	}

	public static boolean installUPPayPlugin(Context context) {
		Log.i("UPPayStub", "the payment plugin cannot be installed here");
		return false;
	}
}
