/*
 * Shows a short toast through the application context App.ctx.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvavan.cnmeach.App;

public class ToastUtil extends Handler {

	/** Add Toast to the Queue **/
	public static void showToast(String toast) {
		// Null or empty text shows nothing.
		if (!TextUtils.isEmpty(toast)) {
			Toast.makeText(App.ctx, toast, Toast.LENGTH_SHORT).show();
		}
	}

}
