/*
 * Reads a gift item's view tag and forwards it to GiftSendController.handleGiftClick.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.view.View;

import net.dalrira.Gifts;

class GiftItemTagClickListener implements View.OnClickListener {
    final GiftSendController holder;

    GiftItemTagClickListener(GiftSendController holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Gifts gift = null;
        int position = -1;

        // The tag is an Integer position when selectByPosition is set, and a Gifts object
        // otherwise. The argument that is not read stays -1 or null.
        if (holder.selectByPosition) {
            position = (Integer) view.getTag();
        } else {
            gift = (Gifts) view.getTag();
        }
        holder.handleGiftClick(gift, position);
    }
}
