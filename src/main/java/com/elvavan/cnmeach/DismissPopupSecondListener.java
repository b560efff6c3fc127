/*
 * Same behaviour as DismissPopupListener: any click simply dismisses the held popup window.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

final  class DismissPopupSecondListener implements View.OnClickListener {
    final PopupWindow popupWindow;

     DismissPopupSecondListener(PopupWindow popupwindow) {
        popupWindow = popupwindow;
    }

     public void onClick(View view) {
        popupWindow.dismiss();
    }
}
