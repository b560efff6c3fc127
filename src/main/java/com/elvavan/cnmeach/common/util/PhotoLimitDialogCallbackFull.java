/*
 * Confirm handler for the dialog in PhotoLimitUtils.dialog. It dismisses that dialog, then
 * forwards to the optional LeftButtonListener. After that it dispatches on the action: 20, 40 and
 * 60 open startVipProp with "1", "2" and "3", and 80 calls gotoPlayMeachActivity with 11.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.dialog.callback.LeftButtonListener;

final class PhotoLimitDialogCallbackFull implements ConfirmListener {
    final LeftButtonListener dialogCallback;
    final int action;
    final BaseActivity activity;

    PhotoLimitDialogCallbackFull(LeftButtonListener leftButtonListener, int i, BaseActivity baseActivity) {
        this.dialogCallback = leftButtonListener;
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        PhotoLimitUtils.dialog.dismissDialog();
        // The callback runs after dismissal and before navigation; a null callback is skipped, and
        // the switch still runs.
        if (this.dialogCallback != null) {
            this.dialogCallback.onLeftButtonClick();
        }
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
