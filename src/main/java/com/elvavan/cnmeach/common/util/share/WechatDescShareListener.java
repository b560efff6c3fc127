/*
 * Click handler for a WeChat share with a caller-given link. It dismisses the popup, sets
 * App.mTaskingId, and sends ShareManager a message whose title is the content text, whose text is
 * the WeChat description, and whose thumbnail is the launcher icon.
 */
package com.elvavan.cnmeach.common.util.share;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShareHandler;

final class WechatDescShareListener implements View.OnClickListener {
    final BaseActivity activity;
    final int sharePicType;
    final String mTaskingId;
    final PopupWindow popupWindow;
    final User user;
    final String siteUrl;

    WechatDescShareListener(PopupWindow popupWindow, String mTaskingId, BaseActivity activity, int sharePicType, User user, String url) {
        this.popupWindow = popupWindow;
        this.mTaskingId = mTaskingId;
        this.activity = activity;
        this.sharePicType = sharePicType;
        this.user = user;
        this.siteUrl = url;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();

        App.mTaskingId = mTaskingId;
        ShareParams shareParams = new ShareParams();
        // Title and text are crossed compared with the Qzone listeners: here getContentText fills
        // the title and getWechatDescription fills the body.
        shareParams.setTitle(ShareParamsFactory.getContentText(activity, sharePicType, user));
        shareParams.setText(ShareParamsFactory.getWechatDescription(activity));
        shareParams.setSiteUrl(siteUrl);
        // The launcher icon is decoded on every click and turned into thumbnail bytes, so no image
        // URL is needed for this share.
        shareParams.setImageData(WechatShareHandler.toThumbnailBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher), true));
        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, shareParams);
    }
}
