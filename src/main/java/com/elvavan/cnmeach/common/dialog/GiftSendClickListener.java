/*
 * Click handler for the gift dialog's send button. It posts code 1004 with the goods to the
 * caller's handler and puts the broadcast checkbox state in arg1.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import net.dalrira.PackageGoods;

class GiftSendClickListener implements View.OnClickListener {
    final PackageDialogUtil dialogUtil;
    final CheckBox checkBox;
    final Handler handler;
    final PackageGoods goods;

    GiftSendClickListener(PackageDialogUtil packagedialogutil, Handler handler, PackageGoods packagegoods, CheckBox checkbox) {
        dialogUtil = packagedialogutil;
        this.handler = handler;
        goods = packagegoods;
        checkBox = checkbox;
    }

    public void onClick(View view) {
        Message message = handler.obtainMessage();
        message.what = 1004;
        message.obj = goods;
        // The box is read at click time rather than in the constructor, so it reflects any toggle
        // made after the dialog opened. arg1 is 1 when the box is checked and 0 otherwise, even if
        // the box is hidden with GONE.
        if(checkBox.isChecked()){
        	message.arg1 = 1;
        } else {
        	message.arg1 = 0;
        }
        handler.sendMessage(message);
    }
}
