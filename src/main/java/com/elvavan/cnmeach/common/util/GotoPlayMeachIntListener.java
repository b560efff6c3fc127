/*
 * Confirm handler that opens the PlayMeach page for a numeric position by passing the stored
 * activity and position to the WebViewManager singleton.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class GotoPlayMeachIntListener implements ConfirmListener{
    final BaseActivity activity;
    final int position;

    GotoPlayMeachIntListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        WebViewManager.getInstance().gotoPlayMeachActivity(activity, position);
    }
}
