/*
 * On click, closes the share popup, stores the task id in App.mTaskingId and shares to Sina Weibo.
 * The text comes from ShareParamsFactory.getContentText for the given type and user, and the url
 * is sent as a local image path.
 */
package com.elvavan.cnmeach.common.util.share;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

final class SinaShareClickListener implements View.OnClickListener {
    
	final PopupWindow popupWindow;
	final BaseActivity activity;
	final String url;
	final int type;
	final User user;
	final String taskingId;
	
    SinaShareClickListener(PopupWindow pw, String taskingId, BaseActivity ac, int type, User user, String url) {
        this.popupWindow = pw;
        this.taskingId = taskingId;
        this.activity = ac;
        this.type = type;
        this.user = user;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
    	popupWindow.dismiss();
    	
    	App.mTaskingId = taskingId;
        
    	ShareParams params = new ShareParams();
    	params.setText(ShareParamsFactory.getContentText(activity, type, user));
    	// The url always goes to setImagePath; unlike case 2 of shareToPlatform, it is never
    	// checked for an http prefix.
    	params.setImagePath(url);
    	ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, activity, params);
    }
}
