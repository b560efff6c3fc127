/*
 * Dialog button handler that closes the dialog and then opens the MyWallet screen through the
 * activity's startMyActivity.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ActivityWalletClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityWalletClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog is already closed when the wallet screen is
        // launched.
        dialogUtil.dismissDialog();
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startMyActivity(intent);
    }
}
