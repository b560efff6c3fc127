/*
 * Dialog button handler that dismisses the dialog first and then launches the MyWallet screen via
 * the activity's startMyActivity.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class ActivityWalletViewClickListener implements View.OnClickListener {
    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityWalletViewClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
        // A plain explicit Intent with no flags or extras, built from the activity as context.
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startMyActivity(intent);
    }
}
