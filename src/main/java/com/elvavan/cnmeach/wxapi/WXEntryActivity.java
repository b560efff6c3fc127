/*
 * Passes each intent WeChat delivers to ShareManager, which calls back onResp, then finishes at
 * once so the activity never stays on screen. onResp tells sign-in answers from share answers by
 * their type.
 */
package com.elvavan.cnmeach.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrera.common.register.BaseRegisterActivity;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * The activity WeChat answers sign-ins and shares to. A sign-in answer goes to
 * RegisterByWechatActivity as its ACTION_WECHAT_AUTH_SUCCESS broadcast and on EventBus as the
 * SendAuth.Resp; a share answer is posted on EventBus as a ShareRespond.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the activity is reused.
        setIntent(intent);
        ShareManager.getInstance().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Set before the broadcast goes out, so whoever handles it already sees the flag.
            RegisterByWechatActivity.isWxEnryIn = true;
            Intent intent = new Intent(BaseRegisterActivity.ACTION_WECHAT_AUTH_SUCCESS);
            intent.putExtra("errcode", resp.errCode);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
            EventBus.getDefault().post(resp);
            // Returning here keeps sign-in answers from also being posted as a share result.
            return;
        }
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.wechat;
        // 1 success, 2 cancel, 3 error, as the other share handlers answer
        respond.code = resp.errCode == 0 ? 1 : resp.errCode == -2 ? 2 : 3;
        EventBus.getDefault().post(respond);
    }
}
