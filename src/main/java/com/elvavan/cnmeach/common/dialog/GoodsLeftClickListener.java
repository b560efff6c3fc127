/*
 * Click handler for the goods dialog's left button, posting code 1002 with the goods.
 * PackageDialogUtil disables this button for effective goods, so for those no click reaches here.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.PackageGoods;

class GoodsLeftClickListener implements View.OnClickListener {
    final PackageDialogUtil dialogUtil;
    final Handler handler;
    final PackageGoods goods;

    GoodsLeftClickListener(PackageDialogUtil packagedialogutil, Handler handler, PackageGoods packagegoods) {
        dialogUtil = packagedialogutil;
        this.handler = handler;
        goods = packagegoods;
    }

    public void onClick(View view) {
        Message message = handler.obtainMessage();
        message.what = 1002;
        message.obj = goods;
        handler.sendMessage(message);
    }
}
