/*
 * Runs one Alipay payment off the UI thread and reports back to the confirmation screen. The
 * activity builds the task with the signed order and starts it on a worker thread. The answer
 * comes back as a message on the activity's handler.
 */
package com.elvavan.cnmeach.module.wallet;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * The app's side of an Alipay payment, run on its own thread: hands the signed order to the
 * Alipay client's pay call and posts the result string it answers to the confirmation screen's
 * alipayHandler.
 */
public class AlipayPayTask implements Runnable {
	private final ChargeGoogleConfirmActivity activity;
	private final String payInfo;

	public AlipayPayTask(ChargeGoogleConfirmActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// pay blocks until the Alipay client finishes, which is why this runs on its own thread.
		// The true argument lets the client show its own loading view.
		String result = new PayTask(activity).pay(payInfo, true);
		Message msg = activity.alipayHandler.obtainMessage(1, result);
		activity.alipayHandler.sendMessage(msg);
	}
}
