/*
 * Click handler that closes the wrapped AlertDialogUtil dialog and does nothing else, so no gift
 * is sent on this path.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DialogDismissListener implements View.OnClickListener {
    final GiftSendController holder;
    final AlertDialogUtil dialog;

    DialogDismissListener(GiftSendController holder, AlertDialogUtil dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
