/*
 * Callbacks for a dialog being shown and being dismissed.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface DialogLifecycleListener {
	void onShow();
	void onDismiss();
}
