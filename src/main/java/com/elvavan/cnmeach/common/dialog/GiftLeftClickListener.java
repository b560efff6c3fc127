/*
 * Click handler for the gift dialog's left button. It posts code 1002 with the clicked goods to
 * the caller's handler. The goods dialog's left button posts the same code, so a receiver cannot
 * tell the two apart by code alone.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.PackageGoods;

class GiftLeftClickListener implements View.OnClickListener {
    final PackageDialogUtil dialogUtil;
    final Handler handler;
    final PackageGoods goods;

    GiftLeftClickListener(PackageDialogUtil packagedialogutil, Handler handler, PackageGoods packagegoods) {
        dialogUtil = packagedialogutil;
        this.handler = handler;
        goods = packagegoods;
    }

    public void onClick(View view) {
        // obtainMessage takes a Message from the pool that is already targeted at this handler, so
        // sendMessage delivers it there.
        Message message = handler.obtainMessage();
        message.what = 1002;
        message.obj = goods;
        handler.sendMessage(message);
    }
}
