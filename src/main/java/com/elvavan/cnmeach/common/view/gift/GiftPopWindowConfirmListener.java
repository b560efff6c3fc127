/*
 * Confirm-button handler that passes the click to the owning window's popupController by calling
 * confirm, with no other action.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

class GiftPopWindowConfirmListener implements View.OnClickListener {
    final GiftPopWindow window;

    GiftPopWindowConfirmListener(GiftPopWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.popupController.confirm();
    }
}
