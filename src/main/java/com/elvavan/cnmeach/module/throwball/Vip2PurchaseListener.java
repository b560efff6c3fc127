/*
 * Dismisses its dialog and then asks the activity to buy the VIP2 package, passing the product id
 * string and the VIP_VIP2 code to buyProp.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

/**
 * 关闭弹窗并购买VIP2
 */
class Vip2PurchaseListener implements View.OnClickListener {
    ThrowBallMapActivity activity;
    AlertDialogUtil dialog;

    Vip2PurchaseListener(ThrowBallMapActivity activity, AlertDialogUtil dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        activity.buyProp("com.elvavan.cnmeachhd.vip2.pkg1", "VIP_VIP2");
    }
}
