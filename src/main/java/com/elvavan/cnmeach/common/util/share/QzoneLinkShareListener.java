/*
 * Click handler for a popup's Qzone link share. It dismisses the popup, records mTaskingId in
 * App's static field, and shares through ShareManager. The share carries ShareParamsFactory's
 * title and content text together with the page and image URLs the caller supplied.
 */
package com.elvavan.cnmeach.common.util.share;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

final class QzoneLinkShareListener implements View.OnClickListener {
    final BaseActivity activity;
    final int sharePicType;
    final String mTaskingId;
    final PopupWindow popupWindow;
    final User user;
    final String siteUrl;
    final String imageUrl;

    QzoneLinkShareListener(PopupWindow popupWindow, String mTaskingId, BaseActivity activity, int sharePicType, User user, String siteUrl, String imageUrl) {
        this.popupWindow = popupWindow;
        this.mTaskingId = mTaskingId;
        this.activity = activity;
        this.sharePicType = sharePicType;
        this.user = user;
        this.siteUrl = siteUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();

        // Written before sharing, so whatever later reads App.mTaskingId sees this popup's id; the
        // next share overwrites it.
        App.mTaskingId = mTaskingId;
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(ShareParamsFactory.getTitle(activity));
        shareParams.setText(ShareParamsFactory.getContentText(activity, sharePicType, user));
        // Both URLs are used exactly as given, whereas QzoneShareListener picks its site URL
        // itself.
        shareParams.setSiteUrl(siteUrl);
        shareParams.setImageUrl(imageUrl);
        ShareManager.getInstance().share(ShareManager.SharePlatform.qzone, activity, shareParams);
    }
}
