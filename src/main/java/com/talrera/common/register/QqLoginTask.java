/*
 * Runs on the worker thread that RegisterByQQActivity.startLogin creates. It builds the Tencent
 * instance from the qq share config and starts login with the activity as the listener.
 */
package com.talrera.common.register;

import com.talrera.common.share.core.ShareConfig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.tauth.Tencent;

class QqLoginTask implements Runnable {

    final RegisterByQQActivity activity;

    QqLoginTask(RegisterByQQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareConfig config = ShareManager.getInstance().getConfig("qq");
        // Stored on the activity so that onActivityResult, onComplete and QqUserInfoHandler can
        // use it later.
        activity.tencent = Tencent.createInstance(config.getAppId(), activity);
        activity.tencent.login(activity, "all", activity);
    }
}
