/*
 * No-argument callback the dialog's button and key listeners invoke on a tap.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface ConfirmListener {
	void onConfirm();
}
