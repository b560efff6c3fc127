/*
 * Broadcasts a favorite list as NOTIFY_UI_GET_MY_FAVORITE_LIST from its own thread, with the list
 * under "data" and the more flag under "more".
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

class FavoriteListThread extends Thread {
    final ArrayList list;
    final TalreraService service;
    final boolean more;

    FavoriteListThread(TalreraService service, ArrayList list, boolean more) {
        this.service = service;
        this.list = list;
        this.more = more;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Events.NOTIFY_UI_GET_MY_FAVORITE_LIST);
        // An ArrayList goes through the Serializable overload of putExtra, so its elements must be
        // serializable when the broadcast is sent.
        intent.putExtra("data", list);
        intent.putExtra("more", more);
        service.sendBroadcast(intent);
    }
}
