/*
 * Base of the single-platform shares. Subclasses only choose the ShareManager platform, and share
 * builds ShareParams from the text and image and hands them over. Authorization, friends and
 * activity results do nothing here.
 */
package com.elvavan.cnmeach.module.weiboshare;

import android.app.Activity;
import android.content.Intent;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.share.ShareParamsFactory;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

/**
 * Shares to one platform through ShareManager. As the Weibo backend does, the callback hears of
 * success once the request is handed on.
 */
abstract class PlatformShare implements IWeiboShare {

	private final ShareManager.SharePlatform platform;

	PlatformShare(ShareManager.SharePlatform platform) {
		this.platform = platform;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void authorize(Activity activity, ShareCallback shareCallback) {
	}

	@Override
	public void getFriends(Activity activity, ShareCallback shareCallback) {
	}

	@Override
	public void share(Activity activity, String text, String imageUrl, boolean localData, int action, ShareCallback shareCallback) {
		ShareParams params = new ShareParams();
		params.setTitle(activity.getString(R.string.app_name));
		params.setText(text);
		params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
		// localData decides whether imageUrl is a file path or a web address; the same argument
		// fills either field.
		if (localData) {
			params.setImagePath(imageUrl);
		} else {
			params.setImageUrl(imageUrl);
		}
		// shareCallback is optional. When one is given, onStartShare comes before the hand-off and
		// onSuccess right after it, both on the calling thread.
		if (shareCallback != null) {
			shareCallback.onStartShare();
		}
		ShareManager.getInstance().share(platform, activity, params);
		if (shareCallback != null) {
			shareCallback.onSuccess(ACTION_SHARE);
		}
	}

	@Override
	public void shareWithImageUrl(Activity activity, String text, String imageUrl, boolean localData, int action, ShareCallback shareCallback) {
		// Always passes localData as false, so imageUrl is sent as a web address whatever the
		// caller passed.
		share(activity, text, imageUrl, false, action, shareCallback);
	}
}
