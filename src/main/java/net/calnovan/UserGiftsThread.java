/*
 * Copies the limit, hot and Mingren flags of the current gift with the same id from the database
 * onto each non-null gift in a user's list. It then broadcasts the list as
 * NOTIFY_UI_GET_USER_GIFTS_LIST under "list"; unlike my gifts, nothing is saved first.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.Gifts;

class UserGiftsThread extends Thread {
    final ArrayList gifts;
    final TalreraService service;

    UserGiftsThread(TalreraService service, ArrayList gifts) {
        this.service = service;
        this.gifts = gifts;
    }

    @Override
    public void run() {
        for (Gifts gift : (ArrayList<Gifts>) gifts) {
            if (gift != null) {
                Gifts dbGift = App.dbUtil.loadCurGiftById(gift.getId());
                // A gift with no database match keeps its own flags.
                if (dbGift != null) {
                    gift.setLimit(dbGift.isLimit());
                    gift.setHot(dbGift.isHot());
                    gift.setMingren(dbGift.isMingren());
                }
            }
        }
        Intent intent = new Intent(Events.NOTIFY_UI_GET_USER_GIFTS_LIST);
        intent.putExtra("list", gifts);
        service.sendBroadcast(intent);
    }
}
