/*
 * Forwards a tap on the dialog's right key to the creator's right-key confirm callback; nothing
 * happens when that callback is null.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

/**
 * 
 * 右边按钮点击事件的监听类
 */
class RightKeyClick implements DialogInterface.OnClickListener {

    final AlertDialogCreator creator;

    RightKeyClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creator.mRightKeyListener != null) {
            creator.mRightKeyListener.onConfirm();
        }
    }
}
