/*
 * Dialog button handler that closes the dialog and opens MyWallet with FLAG_ACTIVITY_CLEAR_TOP
 * set.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ActivityWalletFlagClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityWalletFlagClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
        Intent intent = new Intent(activity, MyWallet.class);
        // With CLEAR_TOP, a MyWallet already in the task is brought forward and the screens above
        // it are finished; setFlags replaces any earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startMyActivity(intent);
    }
}
