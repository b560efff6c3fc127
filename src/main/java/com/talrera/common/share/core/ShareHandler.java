package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 分享实现类
 */
public abstract class ShareHandler {

    /** 是否已经注册 */
    protected boolean registered = false;

    /**
     * 开始进行分享
     */
    public abstract void share(Activity activity, ShareParams params);

    /**
     * 初始化第三方SDK
     */
    public abstract void init(Context context, ShareConfig cofig);

    /**
     * 处理第三方反馈结果
     */
    public abstract void handleResponse(Intent intent, Object reuqest);

}
