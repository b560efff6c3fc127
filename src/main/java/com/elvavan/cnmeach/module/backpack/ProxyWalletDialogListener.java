/*
 * Confirm callback that dismisses its AlertDialogCreator dialog and then starts the MyWallet
 * screen through the proxy's activity.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ProxyWalletDialogListener implements ConfirmListener {
    final MyPackageProxy proxy;
    final AlertDialogCreator dialogCreator;

    ProxyWalletDialogListener(MyPackageProxy proxy, AlertDialogCreator dialogCreator) {
        this.proxy = proxy;
        this.dialogCreator = dialogCreator;
    }

    @Override
    public void onConfirm() {
        dialogCreator.dismissDialog();
        // The proxy's activity is the Intent's context as well as the caller of startMyActivity.
        Intent intent = new Intent(proxy.activity, MyWallet.class);
        proxy.activity.startMyActivity(intent);
    }
}
