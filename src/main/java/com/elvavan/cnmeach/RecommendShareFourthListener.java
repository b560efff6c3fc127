/*
 * Share button handler: closes the popup, then passes the activity, share content, title and body
 * to App.shareRecommendBG.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.weiboshare.ShareContentParam;

final class RecommendShareFourthListener implements View.OnClickListener {

    final PopupWindow popupWindow;

    final BaseActivity activity;

    final ShareContentParam shareContent;

    final String title;

    final String content;

     RecommendShareFourthListener(PopupWindow popupwindow, BaseActivity baseactivity, ShareContentParam sharecontentparam, String s, String s1) {
		popupWindow = popupwindow;
		activity = baseactivity;
		shareContent = sharecontentparam;
		title = s;
		content = s1;
	}

     public void onClick(View view) {
		popupWindow.dismiss();
		// Passes code 2225, the only difference from the 2222, 2223 and 2224 variants of this
		// listener.
		App.shareRecommendBG(activity, shareContent, 2225, title, content);
	}
}
