/*
 * Calls setAllDateRecordAppointting(false) on its own thread, so the database update does not
 * block the caller.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

class ResetAppointmentThread extends Thread {
    final TalreraService service;

    ResetAppointmentThread(TalreraService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // 预约放开
        App.dbUtil.setAllDateRecordAppointting(false);
    }
}
