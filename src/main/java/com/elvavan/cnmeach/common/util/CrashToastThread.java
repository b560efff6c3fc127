/*
 * Shows the crash-info toast on a separate thread, using the context held by CrashHandler.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Looper;
import android.widget.Toast;

import com.elvavan.cnmeach.R;

class CrashToastThread extends Thread {
	final CrashHandler handler;

	CrashToastThread(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		// Toast needs a Looper on this thread, and loop() then blocks so the toast can be shown.
		Looper.prepare();
		Toast.makeText(handler.context, handler.context.getString(R.string.string_crashandler_error_info), Toast.LENGTH_LONG).show();
		Looper.loop();

	}
}
