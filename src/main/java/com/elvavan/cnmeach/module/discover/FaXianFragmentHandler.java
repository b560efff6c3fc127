/*
 * Handler bound to the fragment. Its `handleMessage` only calls the base class, so messages sent
 * to it cause no action.
 */
package com.elvavan.cnmeach.module.discover;

import android.os.Handler;
import android.os.Message;

class FaXianFragmentHandler extends Handler {
    final FaXianFragment fragment;

    FaXianFragmentHandler(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
