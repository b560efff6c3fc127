/*
 * Logs in with Weibo SSO: the constructor builds the auth info and SSO handler, and login stores
 * the callback and starts authorization. The host activity must forward its results to
 * onActivityResult so the handler can finish. A valid token starts a user lookup through
 * requestListener and reports success; an invalid token, an SDK error or cancellation reports
 * failure or cancel instead.
 */
package sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 登录
 */
public class WeiboLoginHelper {
	
	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;
	private Activity activity;
	private UsersAPI usersApi;
	private Oauth2AccessToken accessToken;
	LoginCallback callback;
	
	public WeiboLoginHelper(Activity activity) {
		this.activity = activity;
		mAuthInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.oauth-redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		
		mSsoHandler = new SsoHandler(activity, mAuthInfo);
	}
	
	/**
	 * The callback must be set here before the SDK answers, because AuthListener uses it without a
	 * null check.
	 */
	public void login(LoginCallback callback) {
		this.callback = callback;
		mSsoHandler.authorize(new AuthListener());
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
	
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			accessToken = Oauth2AccessToken.parseAccessToken(values);
			if (accessToken.isSessionValid()) {
                // getUid must be a decimal long, or NumberFormatException leaves onComplete before
                // any callback is called.
                long id = Long.parseLong(accessToken.getUid());
                usersApi = new UsersAPI(activity, "YOUR_WEIBO_APP_KEY", accessToken);
                usersApi.show(id, requestListener);
                {
                	// Success is reported as soon as the lookup is issued, without waiting for its
                	// answer.
                	callback.onLoginSuccess(accessToken);
                }
            } else {
            	callback.onLoginFailed();
            }
		}
		
		@Override
		public void onCancel() {

			callback.onLoginCancel();
		}
		
		@Override
		public void onWeiboException(WeiboException e) {

			ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_login_fail_no_auth));
            callback.onLoginFailed();
		}
	};
	
	/**
	 * Field initializers run before the constructor body, so this listener exists before any login
	 * can complete.
	 */
	private RequestListener requestListener = new UserInfoRequestListener(this);
	
	public interface LoginCallback {
		
		public void onLoginSuccess(Oauth2AccessToken accessToken);
		
		public void onLoginFailed();
		
		public void onLoginCancel();
		
		public void onUserInfo(User user);
	}
}
