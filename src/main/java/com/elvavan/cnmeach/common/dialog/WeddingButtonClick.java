/*
 * On a tap, passes the creator's isCheck flag to its wedding-button callback, if set, and then
 * always dismisses the dialog.
 */
package com.elvavan.cnmeach.common.dialog;

import android.view.View;

class WeddingButtonClick implements View.OnClickListener {

    final AlertDialogCreator creator;

    WeddingButtonClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(View v) {
        if (creator.weddingBtnListen != null) {
            creator.weddingBtnListen.onWeddingButtonClick(creator.isCheck);
        }
        creator.dismissDialog();
    }
}
