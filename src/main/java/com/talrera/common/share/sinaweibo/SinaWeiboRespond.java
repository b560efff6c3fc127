/*
 * Receives Sina Weibo share results and turns them into a ShareRespond event. On creation, and
 * again on each new intent delivered to an existing instance, it hands the intent to
 * ShareManager's handleIntent and passes itself as the IWeiboHandler.Response listener. onResponse
 * maps the SDK error code to the app's own result code and posts the result on the default
 * EventBus. It then finishes, so the activity only lives long enough to relay one result.
 */
package com.talrera.common.share.sinaweibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import de.greenrobot.event.EventBus;

/**
 * Description : 新浪微博分享结果回调页面
 */
public class SinaWeiboRespond extends Activity implements IWeiboHandler.Response{

    private ShareManager shareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareManager = ShareManager.getInstance();

        shareManager.handleIntent(getIntent(), this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false marks every touch as unhandled by this activity.
        return false;
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        ShareRespond shareRespond = new ShareRespond();
        shareRespond.sharePlatform = ShareManager.SharePlatform.sinaweibo;
        // SDK codes map to result codes as follows: 0 becomes 1, 1 becomes 2, 2 becomes 3, and any
        // other value becomes 5. The SDK's message is copied unchanged in every case.
        switch (baseResp.errCode) {
            case 0:
                // 分享成功
                shareRespond.code = 1;
                shareRespond.msg = baseResp.errMsg;
                break;
            case 1:
                // 取消分享
                shareRespond.code = 2;
                shareRespond.msg = baseResp.errMsg;
                break;
            case 2:
                // 分享失败
                shareRespond.code = 3;
                shareRespond.msg = baseResp.errMsg;
                break;
            default:
                shareRespond.code = 5;
                shareRespond.msg = baseResp.errMsg;
        }
        // Subscribers receive the result before the activity closes itself.
        EventBus.getDefault().post(shareRespond);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A later intent takes the same handling path as the first one in onCreate.
        shareManager.handleIntent(intent, this);
    }
}
