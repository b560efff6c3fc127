/*
 * Handles message 1 by adding one to msgUtil.showMoneyLimitIndex and making the static
 * App.layout_limit_money view visible if it has been set; any other code is ignored.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;

class MoneyLimitHandler extends android.os.Handler {
    final ChatMsgUtil msgUtil;

    MoneyLimitHandler(ChatMsgUtil chatMsgUtil) {
        msgUtil = chatMsgUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                msgUtil.showMoneyLimitIndex = msgUtil.showMoneyLimitIndex + 1;
                if (App.layout_limit_money != null) {
					App.layout_limit_money.setVisibility(View.VISIBLE);
				}
                break;
        }
    }
}
