/*
 * Popup button handler that dismisses the popup, then hands the stored URL to App.executeAction
 * for the activity.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.common.base.BaseActivity;

final class ExecuteActionListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    final BaseActivity activity;

    final String url;

    final boolean finishAfter;

     ExecuteActionListener(PopupWindow popupwindow, BaseActivity baseactivity, String s, boolean flag) {
        popupWindow = popupwindow;
        activity = baseactivity;
        url = s;
        finishAfter = flag;
    }

     public void onClick(View view) {
        // Dismissal comes before the action, so the popup is closed even if executeAction throws.
        popupWindow.dismiss();
        App.executeAction(activity, url, finishAfter);
    }
}
