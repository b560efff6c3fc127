/*
 * Reports a multi-choice row's position and its new checked state.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface ItemCheckListener {
	void onItemChecked(int which, boolean isChecked);
}
