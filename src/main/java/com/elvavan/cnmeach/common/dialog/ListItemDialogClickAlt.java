/*
 * Same behaviour as ListItemDialogClick: the tapped item's index, which, goes to the creator's
 * item-select callback if set, and nothing else happens.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

/**
 * 
 * 对话框项目单击事件侦听器
 */

class ListItemDialogClickAlt implements DialogInterface.OnClickListener  {

    final AlertDialogCreator creator;

    ListItemDialogClickAlt(AlertDialogCreator creator) {
        this.creator = creator;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creator.mItemClickListener != null) {
            creator.mItemClickListener.onItemSelected(which);
        }
    }
}
