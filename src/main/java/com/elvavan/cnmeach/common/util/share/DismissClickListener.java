/*
 * Closes the popup window it was built with when clicked; SharePopupHelper uses it for the cancel
 * button.
 */
package com.elvavan.cnmeach.common.util.share;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener implements View.OnClickListener {
    
	final PopupWindow popupWindow;

    DismissClickListener(PopupWindow pw) {
        this.popupWindow = pw;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
