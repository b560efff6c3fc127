/*
 * Loops forever, sleeping `refreshInterval` ms each time. After each sleep it sends message 21 on
 * `mHandle`, but only while auto refresh is on and tab 1 is current. It never returns, so it has
 * to run on its own thread.
 */
package com.elvavan.cnmeach.module.discover;

class AutoRefreshRunnable implements Runnable {
    final FaXianFragment fragment;

    AutoRefreshRunnable(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(fragment.refreshInterval);
                if (fragment.autoRefreshEnabled && fragment.currentTab == 1) {
                    fragment.mHandle.sendEmptyMessage(21);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
