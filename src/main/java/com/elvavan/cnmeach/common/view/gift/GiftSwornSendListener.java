/*
 * Send-button handler for the sworn gift receiver chooser. It sends the current gift only after a
 * receiver has been picked, records the outcome in App.isChooiceSwornGiftTo and closes the popup
 * in either case.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.ToastManager;

class GiftSwornSendListener implements View.OnClickListener {
    final GiftPopWindow window;
    final String receiverJid;
    final PopupWindow dialog;

    GiftSwornSendListener(GiftPopWindow window, String receiverJid, PopupWindow dialog) {
        this.window = window;
        this.receiverJid = receiverJid;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (window.swornReceiverChosen) {
            window.sendSwornGift(GiftPopWindow.curSendGifts, false);
            App.isChooiceSwornGiftTo = true;
        } else {
            App.isChooiceSwornGiftTo = false;
            // With no receiver picked, the receiverJid string given to the constructor is shown as
            // a centred toast.
            ToastManager.getInstance().showCenterToast(receiverJid);
        }
        dialog.dismiss();
    }
}
