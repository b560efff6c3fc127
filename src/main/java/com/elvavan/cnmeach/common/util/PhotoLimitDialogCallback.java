/*
 * Confirm handler for the dialog held in the static PhotoLimitUtils.dialog. It dismisses that
 * shared dialog first. Action 20, 40 or 60 then opens PropLauncher.startVipProp with "1", "2" or
 * "3". Action 80 calls gotoPlayMeachActivity with 11. Any other action only dismisses.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

final class PhotoLimitDialogCallback implements ConfirmListener {
    final int action;
    final BaseActivity activity;

    PhotoLimitDialogCallback(int i, BaseActivity baseActivity) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        // PhotoLimitUtils.dialog must be set before confirm fires, because it is read here without
        // a null check.
        PhotoLimitUtils.dialog.dismissDialog();
        switch (this.action) {
            case 20:
                // Dispatch on the action value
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
