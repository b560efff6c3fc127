/*
 * Like the other download-link share buttons, but it posts the title plus the download URL through
 * WeiboShareHelper.share with a fixed site link, instead of using App.shareActiveOutside.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.common.base.BaseActivity;
import sina.WeiboShareHelper;

final  class ShareDownloadLinkWeiboListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    final String title;
    final BaseActivity activity;

    ShareDownloadLinkWeiboListener(PopupWindow popupwindow, String s, BaseActivity baseactivity) {
        popupWindow = popupwindow;
        title = s;
        activity = baseactivity;

    }

    public void onClick(View view) {
        popupWindow.dismiss();
        // StringBuilder turns a null title into the text null before the URL is appended.
        String s = (new StringBuilder()).append(title).append(App.ctx.getString(R.string.string_download_url)).toString();
        WeiboShareHelper.share(activity, s, "http://www.appsite.example/");
    }
}
