/*
 * Dialog button handler for the proxy: a click closes the dialog held by the given AlertDialogUtil
 * and does nothing more.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ProxyCancelClickListener implements View.OnClickListener {

    final MyPackageProxy proxy;
    final AlertDialogUtil dialogUtil;

    ProxyCancelClickListener(MyPackageProxy proxy, AlertDialogUtil dialogUtil) {
        this.proxy = proxy;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }
}
