/*
 * Closes the dialog passed in at construction whenever the view it listens on is tapped, without
 * calling any creator callback.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 点击后关闭对话框
 */
class DismissOnClick  implements View.OnClickListener {

    final AlertDialogCreator creator;
    final Dialog dialog;
    
    DismissOnClick(AlertDialogCreator creator, Dialog dialog) {
        this.creator = creator;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
