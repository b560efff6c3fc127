/*
 * Dismisses the popup, stores share type 13 on the activity and starts a capture and share with
 * that type.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;
import android.widget.PopupWindow;

class PopupSelectClickListener implements View.OnClickListener {
    final PopupWindow window;
    final NewMissionDetailActivity activity;

    PopupSelectClickListener(NewMissionDetailActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        // Stored first so the activity's field matches the type carried through the capture and
        // the later share.
        activity.shareType = 13;
        activity.captureAndShare(activity.shareType);
    }
}
