/*
 * Asks the server for the gift version only when local gift data looks incomplete: either no gift
 * categories are stored, or checkGiftListNullColumn returns true. The database reads run on this
 * thread, and the request goes through the static adapter.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.List;

class GiftVersionCheckThread extends Thread {
    final TalreraService service;

    GiftVersionCheckThread(TalreraService service) {
        this.service = service;
    }

    @Override
    public void run() {
        List<?> list = App.dbUtil.getAllGiftCategory();
        boolean needCheckVersion = false;
        if (list.size() == 0) {
            needCheckVersion = true;
        } else {
            if (App.dbUtil.checkGiftListNullColumn()) {
                needCheckVersion = true;
            }
        }

        if (needCheckVersion) {
            TalreraService.adapter.xmppCheckGiftVersion();
        }
    }
}
