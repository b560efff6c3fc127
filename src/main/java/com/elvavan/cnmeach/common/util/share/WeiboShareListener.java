/*
 * Click handler for a Sina Weibo share. It dismisses the popup, sets App.mTaskingId, and hands
 * ShareManager the content text, a local image path and the site URL.
 */
package com.elvavan.cnmeach.common.util.share;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

final class WeiboShareListener implements View.OnClickListener {
    final PopupWindow popupWindow;
    final String mTaskingId;
    final int sharePicType;
    final BaseActivity activity;
    final User user;
    final String imagePath;
    final String siteUrl;

    WeiboShareListener(PopupWindow popupWindow, String mTaskingId, int sharePicType, BaseActivity activity, User user, String siteUrl, String imagePath) {
        this.popupWindow = popupWindow;
        this.mTaskingId = mTaskingId;
        this.sharePicType = sharePicType;
        this.activity = activity;
        this.user = user;
        this.siteUrl = siteUrl;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();

        App.mTaskingId = mTaskingId;
        ShareParams shareParams = new ShareParams();
        // For type 10 the site URL is appended directly to the text with no separator, so text
        // "abc" and URL "u" give "abcu"; other types send the text alone.
        if (sharePicType == 10) {
            shareParams.setText(ShareParamsFactory.getContentText(activity, sharePicType, user) + siteUrl);
        } else {
            shareParams.setText(ShareParamsFactory.getContentText(activity, sharePicType, user));
        }
        // Weibo gets an image path rather than the image URL the Qzone listeners use, and the site
        // URL is set for every type.
        shareParams.setImagePath(imagePath);
        shareParams.setSiteUrl(siteUrl);
        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, activity, shareParams);
    }
}
