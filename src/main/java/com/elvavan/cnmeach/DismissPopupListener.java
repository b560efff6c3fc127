/*
 * Click handler whose only effect is to dismiss the popup it was built with.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupListener implements View.OnClickListener {
    final PopupWindow popupWindow;

     DismissPopupListener(PopupWindow popupwindow) {
        popupWindow = popupwindow;
    }

     public void onClick(View view) {
        popupWindow.dismiss();
    }
}
