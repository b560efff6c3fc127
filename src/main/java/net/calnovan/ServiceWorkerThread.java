/*
 * Thread whose run calls service.runBackgroundTask, so the task runs off the caller's thread once
 * start is called.
 */
package net.calnovan;

class ServiceWorkerThread extends Thread {
    final TalreraService service;

    ServiceWorkerThread(TalreraService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.runBackgroundTask();
    }
}
