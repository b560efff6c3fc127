/*
 * Confirm listener that opens the MyWallet screen from the details activity through
 * startMyActivity. Unlike the other confirm callbacks in this package, it does not dismiss any
 * dialog itself.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.content.Intent;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class OpenWalletDialogCallback implements ConfirmListener {
    private final MasterAndApprenticeDetailsActivity activity;

    OpenWalletDialogCallback(MasterAndApprenticeDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, MyWallet.class);

        activity.startMyActivity(intent);
    }
}
