/*
 * Dialog button handler that has the proxy run the upgrade action on its current goods, then
 * closes the dialog.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ProxyUpgradeClickListener implements View.OnClickListener {
    final MyPackageProxy proxy;
    final AlertDialogUtil dialogUtil;

    ProxyUpgradeClickListener(MyPackageProxy proxy, AlertDialogUtil dialogUtil) {
        this.proxy = proxy;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        // proxy.currentGoods is read at click time.
        proxy.doGoodsAction(proxy.currentGoods, "upgrade");
        dialogUtil.dismissDialog();
    }
}
