/*
 * Calls deleteDelHisRecordByJid once for each jid in the list on its own thread, so the database
 * work does not block the caller; the raw list must hold only strings.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

class DeleteHistoryThread extends Thread {
    final TalreraService service;
    final ArrayList jids;

    DeleteHistoryThread(TalreraService service, ArrayList jids) {
        this.service = service;
        this.jids = jids;
    }

    @Override
    public void run() {
        for (String jid : (ArrayList<String>) jids) {
            App.dbUtil.deleteDelHisRecordByJid(jid);
        }
    }
}
