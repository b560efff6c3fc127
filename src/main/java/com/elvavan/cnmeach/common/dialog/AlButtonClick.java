/*
 * Handles a tap on a custom dialog button: it runs that button's confirm callback if one is set,
 * then closes the dialog unless the creator's style is STYLE_EDIT_SHOW_ROOM.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

/**
 * 
 * alerdialog中按钮的监听类
 * 
 */
class AlButtonClick implements View.OnClickListener {

    final AlButton button;
    final AlertDialogCreator creator;

    AlButtonClick(AlertDialogCreator creator, AlButton button) {
        this.creator = creator;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.mListener != null) {
            button.mListener.onConfirm();
        }
        if (creator.mStyle != DialogStyle.STYLE_EDIT_SHOW_ROOM) {
            creator.dismissDialog();
        }
    }

}
