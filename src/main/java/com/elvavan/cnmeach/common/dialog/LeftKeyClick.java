/*
 * Forwards a tap on the dialog's left key to the creator's left-key confirm callback; nothing
 * happens when that callback is null.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

/**
 * 
 * 按钮点击事件的监听类
 */
class LeftKeyClick implements DialogInterface.OnClickListener {

    final AlertDialogCreator creator;

    LeftKeyClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creator.mLeftKeyListener != null) {
            creator.mLeftKeyListener.onConfirm();
        }
    }
}
