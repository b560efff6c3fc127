/*
 * Dialog button handler that confirms an upgrade: the proxy runs the upgrade action on its current
 * goods before the dialog closes.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ProxyUpgradeConfirmClickListener implements View.OnClickListener {

    final MyPackageProxy proxy;
    final AlertDialogUtil dialogUtil;

    ProxyUpgradeConfirmClickListener(MyPackageProxy proxy, AlertDialogUtil dialogUtil) {
        this.proxy = proxy;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        // The action runs before dismissal, using currentGoods as it stands at click time.
        proxy.doGoodsAction(proxy.currentGoods, "upgrade");
        dialogUtil.dismissDialog();
    }
}
