/*
 * Dismisses the popup and then calls the activity's refresh, so the window is closed before the
 * detail screen reloads.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissRefreshClickListener implements View.OnClickListener {
    final PopupWindow window;
    final NewMissionDetailActivity activity;

    PopupDismissRefreshClickListener(NewMissionDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        activity.refresh();
    }
}
