/*
 * Confirm handler that closes the shared PhotoLimitUtils.dialog and then navigates by action.
 * Actions 20, 40 and 60 open startVipProp with "1", "2" and "3", and 80 calls
 * gotoPlayMeachActivity with 11. Unmatched actions only close the dialog.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class PhotoLimitDismissCallback implements ConfirmListener {
    final int action;
    final BaseActivity activity;

    PhotoLimitDismissCallback(int i, BaseActivity baseActivity) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        PhotoLimitUtils.dialog.dismissDialog();
        switch (this.action) {
            case 20:
                PropLauncher.startVipProp(this.activity, "1");
                break;
            case 40:
                PropLauncher.startVipProp(this.activity, "2");
                break;
            case 60:
                PropLauncher.startVipProp(this.activity, "3");
                break;
            case 80:
                WebViewManager.getInstance().gotoPlayMeachActivity(this.activity, 11);
                break;
        }
    }
}
