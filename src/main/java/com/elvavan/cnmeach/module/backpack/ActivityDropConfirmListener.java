/*
 * Confirm callback for the drop prompt; it asks the activity, reached through the handler, to drop
 * its current goods.
 */
package com.elvavan.cnmeach.module.backpack;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ActivityDropConfirmListener implements ConfirmListener {

    final PackageActivityHandler packageHandler;

    ActivityDropConfirmListener(PackageActivityHandler packageHandler) {
        this.packageHandler = packageHandler;
    }

    @Override
    public void onConfirm() {
        // currentGoods is read when the user confirms, not when this listener is built.
        packageHandler.activity.dropGoods(packageHandler.activity.currentGoods);
    }
}
