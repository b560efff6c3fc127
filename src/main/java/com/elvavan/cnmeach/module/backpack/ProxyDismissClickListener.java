/*
 * Proxy-side dialog button handler whose click only dismisses the dialog kept by the supplied
 * AlertDialogUtil.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ProxyDismissClickListener implements View.OnClickListener {


    final MyPackageProxy proxy;
    final AlertDialogUtil dialogUtil;

    ProxyDismissClickListener(MyPackageProxy proxy, AlertDialogUtil dialogUtil) {
        this.proxy = proxy;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }
}
