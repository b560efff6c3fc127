/*
 * Waits for a delay, then has the service prepare a reconnect and log in again with the stored
 * account. A forced reconnect always logs in; otherwise login runs only when the adapter reports a
 * login state other than 5.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.NumberParser;

import java.util.Random;

class ReconnectThread extends Thread {
    final boolean force;
    final TalreraService service;

    ReconnectThread(TalreraService service, boolean force) {
        this.service = service;
        this.force = force;
    }

    @Override
    public void run() {
        int delaymin = NumberParser.parseIntOr(App.mConfigure.getServerInfo().delaymin, -1);
        int delaymax = NumberParser.parseIntOr(App.mConfigure.getServerInfo().delaymax, -1);
        long sleeptime = 3000;
        // If both server values parse, the wait is delaymin plus a random 0 to delaymax-1 seconds.
        // For example, 2 and 5 give 2 to 6 s, that is 2000 to 6000 ms; otherwise the wait stays
        // 3000 ms.
        if (delaymin != -1 && delaymax != -1) {
            Random r = new Random();
            sleeptime = delaymin + r.nextInt(delaymax);
            sleeptime *= 1000;
        }
        try {
            Thread.sleep(sleeptime);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        service.prepareReconnect();
        if (this.force) {
            service.doLogin(true, App.myAccount.getUsername(), App.myAccount.getPassword(),
                    "sendReconnectRequest", force);
        } else if (TalreraService.adapter.xmppCheckLoginState() != 5) {
            service.doLogin(true, App.myAccount.getUsername(), App.myAccount.getPassword(),
                    "sendReconnectRequest", force);
        }
    }
}
