/*
 * Stores my gift list, then copies the limit, hot and Mingren flags of the current gift with the
 * same id from the database onto each gift. It then broadcasts the list as
 * NOTIFY_UI_GET_MY_GIFTS_LIST under "list".
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.Gifts;

class MyGiftsThread extends Thread {
    final TalreraService service;
    final ArrayList gifts;

    MyGiftsThread(TalreraService service, ArrayList gifts) {
        this.service = service;
        this.gifts = gifts;
    }

    @Override
    public void run() {
        // The list is saved before the flags are copied in.
        App.dbUtil.saveMyGiftsList(gifts);
        for (Gifts gift : (ArrayList<Gifts>) gifts) {
            if (gift != null) {
                Gifts dbGift = App.dbUtil.loadCurGiftById(gift.getId());
                // A gift with no matching current gift keeps the flags it arrived with.
                if (dbGift != null) {
                    gift.setLimit(dbGift.isLimit());
                    gift.setHot(dbGift.isHot());
                    gift.setMingren(dbGift.isMingren());
                }
            }
        }
        Intent intent = new Intent(Events.NOTIFY_UI_GET_MY_GIFTS_LIST);
        intent.putExtra("list", gifts);
        service.sendBroadcast(intent);
    }
}
