/*
 * Passes the index of the tapped dialog item, the which argument, to the creator's item-select
 * callback when one is set, without dismissing the dialog.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

/**
 * 
 * 对话框项目单击事件侦听器
 */
class ListItemDialogClick implements DialogInterface.OnClickListener {

    final AlertDialogCreator creator;

    ListItemDialogClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creator.mItemClickListener != null) {
            creator.mItemClickListener.onItemSelected(which);
        }
    }
}
