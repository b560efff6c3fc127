/*
 * Confirm-button handler for a gift dialog. It keeps the gift, list and position captured when the
 * dialog was built and passes them to GiftSendController.sendGift on click.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

import java.util.ArrayList;

import net.dalrira.Gifts;

class GiftConfirmDialogListener implements View.OnClickListener {
    final GiftSendController holder;
    final AlertDialogUtil dialog;
    final Gifts gift;
    final ArrayList list;
    final int position;

    GiftConfirmDialogListener(GiftSendController holder, AlertDialogUtil dialog, Gifts gift, ArrayList list, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.gift = gift;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The dialog is closed before sending, so it is already gone even if sendGift throws.
        dialog.dismissDialog();
        holder.sendGift(gift, list, position);

    }

}
