/*
 * Confirm handler that opens the PlayMeach page for a string target by passing the stored activity
 * and target to the WebViewManager singleton.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class GotoPlayMeachStringListener implements ConfirmListener{
    final BaseActivity activity;
    final String target;

    GotoPlayMeachStringListener(BaseActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        WebViewManager.getInstance().gotoPlayMeachActivity(activity, target);
    }
}
