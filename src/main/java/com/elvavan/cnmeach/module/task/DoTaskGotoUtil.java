/*
 * Opens a task's redirect address in WebViewActivity, wrapped in a WebPageConfig under the
 * "config" extra.
 */
package com.elvavan.cnmeach.module.task;

import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.browser.WebViewActivity;

import net.dalrira.WebPageConfig;

/** "Go" on a task: opens the task's page (its redirect address) where the task is done. */
public class DoTaskGotoUtil {

    public static void gotoTask(BaseActivity activity, String redirect, String taskId) {
        // A null or empty redirect, or one not starting with "http", opens nothing; "https"
        // addresses pass because they share the prefix.
        if (TextUtils.isEmpty(redirect) || !redirect.startsWith("http")) {
            return;
        }
        WebPageConfig config = new WebPageConfig();
        config.setUrl(redirect);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("config", config);
        activity.startMyActivity(intent);
    }
}
