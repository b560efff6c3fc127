/*
 * Runs on the service's mainHandler with the reply captured by GiveGiftPostCallback and broadcasts
 * the outcome. On result code 200 it forwards the gift over XMPP with isFree fixed to false, sets
 * the cost from the reply, and sends a giving-gifts broadcast before the success one. Other codes
 * broadcast failure with the code.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.Gifts;
import net.dalrira.HttpResultWrap;
import net.dalrira.HttpSendGiftResult;

class GiveGiftPostRunnable implements Runnable {
    final GiveGiftPostCallback outer;
    final HttpResultWrap wrap;

    GiveGiftPostRunnable(GiveGiftPostCallback outer, HttpResultWrap wrap) {
        this.outer = outer;
        this.wrap = wrap;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        Gifts giftItem = outer.gifts;
        HttpSendGiftResult item = (HttpSendGiftResult) wrap;
        if (wrap.getResultCode() == 200) {
            TalreraService.adapter.xmppGiveGift(outer.jid, outer.giftId, false);
            intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS);
            if (giftItem == null) {
                giftItem = new Gifts();
                giftItem.setId(outer.giftId);
            }
            giftItem.setCost(item.getGold());
            intent.putExtra("moneytype", item.getMoneyType());

            Intent intent2 = new Intent();
            intent2.setAction(Events.NOTIFY_UI_GIVING_GIFTS);
            intent2.putExtra("jid", outer.jid);
            // This first intent carries outer.gifts as passed in, which may be null even when the
            // success intent gets a newly built Gifts.
            intent2.putExtra("gift", outer.gifts);
            outer.service.sendBroadcast(intent2);
        } else {
            intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
            intent.putExtra("code", wrap.getResultCode());
        }
        intent.putExtra("jid", outer.jid);
        intent.putExtra("gift", giftItem);
        outer.service.sendBroadcast(intent);
    }
}
