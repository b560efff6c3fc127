/*
 * Dismisses the popup it was built with when its view is tapped, and does nothing else.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelClickListener implements View.OnClickListener {
    final PopupWindow window;
    final NewMissionDetailActivity activity;

    PopupCancelClickListener(NewMissionDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
