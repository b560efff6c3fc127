/*
 * Left-button callback that inherits the back-press and show/dismiss hooks.
 */
package com.elvavan.cnmeach.common.dialog.callback;

public interface LeftButtonListener extends BackPressListener{
	void onLeftButtonClick();
}
