/*
 * Turns messages into data refreshes on the fragment. It routes on `msg.arg1`, not `msg.what`.
 * Value 19 refreshes with `false` and 20 with `true`; both happen only while
 * `App.isSendDataEnable()` is true. Any other value is ignored.
 */
package com.elvavan.cnmeach.module.discover;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class FaXianFragmentMessageHandler extends Handler {
    final FaXianFragment fragment;

    FaXianFragmentMessageHandler(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 19: {
                if (App.isSendDataEnable()) {
                    fragment.refreshData(false);
                }
                break;
            }
            case 20: {
                if (App.isSendDataEnable()) {
                    fragment.refreshData(true);
                }
                break;
            }
        }
    }
}
