/*
 * Reports the position of a chosen list row or dialog item.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface ItemSelectListener {
	void onItemSelected(int which);
}
