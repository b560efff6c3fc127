/*
 * Receives WeChat's payment answer. onCreate hands the launching intent to ShareManager, which
 * sees this activity as an IWXAPIEventHandler and routes the intent to the wechat share handler,
 * and onResp turns the result code into one of two broadcasts.
 */
package com.elvavan.cnmeach.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;
import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * The activity WeChat answers payments to; the answer reaches the recharge screen as
 * NOTIFY_UI_WEIXIN_PAY_SUCCESS (errCode 0, paid) or NOTIFY_UI_RECHARGE_FAIL.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first use this creates the wechat handler with this activity's application context,
        // so the answer is routed even when nothing was shared in this process.
        ShareManager.getInstance().handleIntent(getIntent(), this);
        // Finishes at once: the activity sets no layout and only relays the answer.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode is passed on, and every nonzero code, whatever its cause, sends the failure
        // broadcast.
        sendBroadcast(new Intent(resp.errCode == 0 ? Events.NOTIFY_UI_WEIXIN_PAY_SUCCESS : Events.NOTIFY_UI_RECHARGE_FAIL));
    }
}
