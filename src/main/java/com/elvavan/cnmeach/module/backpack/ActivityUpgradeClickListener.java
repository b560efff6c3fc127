/*
 * Dialog button handler that asks the activity to run the upgrade action on its current goods,
 * then closes the dialog.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ActivityUpgradeClickListener implements View.OnClickListener {

    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityUpgradeClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        // Uses currentGoods as it stands at click time.
        activity.doGoodsAction(activity.currentGoods, "upgrade");
        dialogUtil.dismissDialog();
    }
}
