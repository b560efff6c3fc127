/*
 * Auth listener that sendWeibo hands to each share request; on completion it parses the returned
 * bundle into an access token, and errors and cancellation do nothing.
 */
package sina;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
	final WeiboShareHelper helper;

	WeiboAuthCallback(WeiboShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onWeiboException(WeiboException e) {
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
	}

	@Override
	public void onCancel() {
	}
}
