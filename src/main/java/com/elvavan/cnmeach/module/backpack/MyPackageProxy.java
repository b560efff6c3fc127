/*
 * Sends one goods action to the service on behalf of whichever activity owns this proxy. The goods
 * is identified only by its cell id, and the owning activity's loading progress is shown. The
 * owning screen handles the answer.
 */
package com.elvavan.cnmeach.module.backpack;

import android.content.Intent;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.PackageGoods;

/**
 * Acts on one backpack goods for a screen: asks the service to use, upgrade or drop it
 * (Events.ACTION_REQUEST_PACKAGE_GOODS_ACTION).
 */
public class MyPackageProxy {

    final BaseActivity activity;
    PackageGoods currentGoods;

    public MyPackageProxy(BaseActivity activity) {
        this.activity = activity;
    }

    /** Sends the action ("use", "upgrade" or "drop") on the goods' cell. */
    public void doGoodsAction(PackageGoods goods, String action) {
        // A null goods sends nothing and shows no progress.
        if (goods == null) {
            return;
        }
        Intent request = new Intent(Events.ACTION_REQUEST_PACKAGE_GOODS_ACTION);
        // Only the cell id identifies the goods to the service; the rest of the goods is not sent.
        request.putExtra("cellid", goods.getCellId());
        request.putExtra("action", action);
        activity.sendBroadcast(request);
        activity.showLoadingProgress();
    }
}
