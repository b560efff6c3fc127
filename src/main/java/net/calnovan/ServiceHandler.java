package net.calnovan;

import android.os.Handler;
import android.os.Message;

/**
 * Handler bound to the service whose handleMessage ignores every message; only Runnables posted to
 * it do work.
 */
class ServiceHandler extends Handler {
    final TalreraService service;

    ServiceHandler(TalreraService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
