/*
 * Cancel-button handler that passes the click to the owning window's popupController by calling
 * cancel.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

class GiftPopWindowCancelListener implements View.OnClickListener {
    final GiftPopWindow window;

    GiftPopWindowCancelListener(GiftPopWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.popupController.cancel();
    }
}
