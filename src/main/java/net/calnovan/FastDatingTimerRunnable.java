/*
 * One tick of a countdown that reposts itself on the service's fastDatingHandler every second.
 * Each tick reports App.mFastDatingTick and a completion percentage to the listener, then
 * decrements it; at zero it fires the timeout, ends the session and stops the timer.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

class FastDatingTimerRunnable implements Runnable {
    final TalreraService service;

    FastDatingTimerRunnable(TalreraService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Zero is checked before the decrement, so the listener sees ticks from the start value
        // down to 1, and the timeout fires on the following run.
        if (App.mFastDatingTick == 0) {
            if (service.fastDatingListener != null) {
                service.fastDatingListener.onFastDatingTimerTimeout();
            }
            service.endFastDating();
            service.stopFastDatingTimer();
        } else {
            if (service.fastDatingListener != null) {
                // The percentage is the share of time elapsed; for example, a start time of 60 and
                // a tick of 45 gives (60 - 45) * 100 / 60 = 25.
                service.fastDatingListener.onFastDatingTimerChanged(
                        App.mFastDatingTick,
                        ((App.FAST_DATING_START_TIME - App.mFastDatingTick) * 100 / App.FAST_DATING_START_TIME));
            }
            App.mFastDatingTick--;
            // tick again in one second
            service.fastDatingHandler.postDelayed(this, 1000);
        }
    }
}
