/*
 * Shows and hides the soft keyboard of a BaseActivity through the system InputMethodManager.
 */
package com.elvavan.cnmeach.common.util.android.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.common.base.BaseActivity;

public class KeyboardUtil {
	public static void showSoftKeyboard(BaseActivity activity) {

		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
		// showing may hide it.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}

	public static void hideSoftKeyboard(BaseActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the focused view's window token, so with no focused view nothing happens.
		if (activity.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
