/*
 * Back-key callback that also carries the dialog show and dismiss hooks.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface BackPressListener extends DialogLifecycleListener{
	void onBackPressed();
}
