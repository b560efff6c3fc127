/*
 * Click listener whose only action is dismissing the PopupWindow passed to its constructor, so any
 * view can close that popup.
 */
package com.elvavan.cnmeach.common.util.share;

import android.view.View;
import android.widget.PopupWindow;

final class DismissListener implements View.OnClickListener {

    final PopupWindow popupWindow;

    DismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
