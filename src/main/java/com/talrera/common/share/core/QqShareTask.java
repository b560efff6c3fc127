/*
 * Runnable that QqShareHandler posts to the UI thread; run passes the prepared Bundle to the
 * handler's Tencent client, with the handler as result listener.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.os.Bundle;

class QqShareTask implements Runnable {
    final QqShareHandler handler;
    final Activity activity;
    final Bundle params2;

    QqShareTask(QqShareHandler handler, Activity activity, Bundle bundle) {
        this.handler = handler;
        this.activity = activity;
        this.params2 = bundle;
    }

    @Override
    public void run() {
        this.handler.tencent.shareToQQ(this.activity, this.params2, this.handler);
    }
}
