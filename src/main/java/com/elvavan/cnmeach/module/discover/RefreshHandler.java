/*
 * Runs the fragment's reload on the thread whose looper the handler was created on.
 */
package com.elvavan.cnmeach.module.discover;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class RefreshHandler extends Handler {

    final FaXianFragment2 fragment;

    RefreshHandler(FaXianFragment2 faxianfragment2) {
        super();
        fragment = faxianfragment2;
    }

    @Override
    public void handleMessage(Message message) {
        // Code 19, sent by FaXianRefreshListener, reloads only if sending is still enabled when
        // the message is handled; other codes are ignored.
        switch(message.arg1){
            case 19:
                if (App.isSendDataEnable()) {
                    fragment.mActivity.showLoadingProgress();
                    fragment.loadData();
                }
                break;
        }
    }
}
