package com.elvavan.cnmeach.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * The activity WeChat answers payments to; the answer (errCode 0 paid) is posted on EventBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
    }
}
