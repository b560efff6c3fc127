/*
 * Dialog button handler that closes the dialog and opens the MyWallet screen, using the proxy's
 * activity as context and launcher.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ProxyWalletClickListener implements View.OnClickListener {
    final MyPackageProxy proxy;
    final AlertDialogUtil dialogUtil;

    ProxyWalletClickListener(MyPackageProxy proxy, AlertDialogUtil dialogUtil) {
        this.proxy = proxy;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
        // Both building and starting the intent go through proxy.activity.
        Intent intent = new Intent(proxy.activity, MyWallet.class);
        proxy.activity.startMyActivity(intent);
    }
}
