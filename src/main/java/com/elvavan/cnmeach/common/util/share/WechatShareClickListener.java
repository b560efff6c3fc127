/*
 * On click, closes the share popup, stores the task id in App.mTaskingId and shares to WeChat with
 * flag 0. The share text from getContentText becomes the title, the fixed WeChat description
 * becomes the text, and the launcher icon is the thumbnail. The link depends on the type.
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

final class WechatShareClickListener implements View.OnClickListener {
    
	final PopupWindow popupWindow;
	final BaseActivity activity;
	final int type;
	final User user;
	final String taskingId;
	
    WechatShareClickListener(PopupWindow pw, String taskingId, BaseActivity ac, int type, User user) {
    	this.popupWindow = pw;
    	this.taskingId = taskingId;
        this.activity = ac;
        this.type = type;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
    	popupWindow.dismiss();
    	
    	App.mTaskingId = taskingId;
    	
    	ShareParams params = new ShareParams();
    	params.setTitle(ShareParamsFactory.getContentText(activity, type, user));
    	params.setText(ShareParamsFactory.getWechatDescription(activity));
    	// Home-page shares link to the user's page built from the JID, which falls back to the
    	// site address when the JID parses empty; for this type, user must not be null.
    	if (type == ShareParamsFactory.TYPE_SHARE_FROM_HOMEPAGE){
    		params.setSiteUrl(ShareParamsFactory.getShareHomePageUrl(user.getJid()));
    	}
    	else{
    		params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
    	}
    	params.setFlag(0);
    	// The thumbnail comes from the launcher icon whatever the share type.
    	params.setImageData(WechatShareHandler.toThumbnailBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher), true));
    	ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, params);
    }
}
