/*
 * Broadcasts a favorite list as NOTIFY_UI_THE_GET_TO_ME_FAVORITE_LIST from its own thread, with
 * the list under "data" and the more flag under "more"; it has the same shape as the my-favorites
 * broadcast, and only the action differs.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

class ToMeFavoriteListThread extends Thread {
    final ArrayList list;
    final TalreraService service;
    final boolean more;

    ToMeFavoriteListThread(TalreraService service, ArrayList list, boolean more) {
        this.service = service;
        this.list = list;
        this.more = more;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Events.NOTIFY_UI_THE_GET_TO_ME_FAVORITE_LIST);
        intent.putExtra("data", list);
        intent.putExtra("more", more);
        service.sendBroadcast(intent);
    }
}
