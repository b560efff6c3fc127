/*
 * Click handler for the goods dialog's right button, which PackageDialogUtil labels upgrade or use
 * depending on whether the goods is effective.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.PackageGoods;

class GoodsRightClickListener implements View.OnClickListener {
    final PackageDialogUtil dialogUtil;
    final Handler handler;
    final PackageGoods goods;

    GoodsRightClickListener(PackageDialogUtil packagedialogutil, Handler handler, PackageGoods packagegoods) {
        dialogUtil = packagedialogutil;
        this.handler = handler;
        goods = packagegoods;
    }

    public void onClick(View view) {
        Message message = handler.obtainMessage();
        // isEffective is checked again at click time: effective goods post 1005 and others post
        // 1003. If the state changed after the label was set, the code follows the current state,
        // not the label.
        if (goods.isEffective()) {
		    message.what = 1005;
		} else {
			message.what = 1003;
		}
        message.obj = goods;
        handler.sendMessage(message);
    }
}
