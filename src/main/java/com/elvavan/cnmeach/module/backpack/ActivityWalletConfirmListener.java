/*
 * Confirm callback for an AlertDialogCreator dialog: it dismisses that dialog and sends the user
 * to the MyWallet screen via startMyActivity.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ActivityWalletConfirmListener implements ConfirmListener {
    final MyPackageActivity activity;
    final AlertDialogCreator dialogCreator;

    ActivityWalletConfirmListener(MyPackageActivity activity, AlertDialogCreator dialogCreator) {
        this.activity = activity;
        this.dialogCreator = dialogCreator;
    }

    @Override
    public void onConfirm() {
        dialogCreator.dismissDialog();
        // The activity serves both as the Intent's context and as the caller that launches it.
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startMyActivity(intent);
    }
}
