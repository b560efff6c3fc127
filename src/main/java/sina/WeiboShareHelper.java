/*
 * Shares text and an image to Weibo through the SDK share API. The constructor reuses the
 * activity's API object, or creates and registers it once. The public share methods choose the
 * image, call sendWeibo, then post a start notifier to the UI thread. sendWeibo builds a
 * multi-message with a timestamp transaction, sends it, and reports the boolean outcome to the
 * callback at once.
 */
package sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.weiboshare.IWeiboShare;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 处理新浪微博分享
 *
 */
public class WeiboShareHelper implements IWeiboShare {

    private Context context;
    private IWeiboShareAPI shareApi;

	public WeiboShareHelper(BaseActivity activity) {
        this.context = activity;
        // The API object lives on the activity, so every helper made for that activity shares one
        // registered instance.
        if (activity.mWeiboShareAPI == null) {
            activity.mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
            activity.mWeiboShareAPI.registerApp();
        }
        this.shareApi = activity.mWeiboShareAPI;
    }

	/**
	 * Shares the text, with the link when the text does not hold it yet, and the logo as its
	 * image; the activity's share callback hears the result.
	 */
	public static void share(BaseActivity activity, String text, String url) {
		// For example, text "Hi " with url "x.com" gives "Hi x.com"; if the url is empty or the
		// text already contains it, the text is kept as it is.
		String content = TextUtils.isEmpty(url) || text.contains(url) ? text : text + url;
		new WeiboShareHelper(activity).shareWithImageUrl(activity, content, null, false, 0, activity.shareCallback);
	}

	@Override
	public void authorize(Activity activity, ShareCallback listener) {
	}

	@Override
	public void getFriends(Activity activity, ShareCallback listener) {
		
	}
	
	@Override
	public void share(final Activity activity, String text, String imageUrl, boolean sendLocation, int latitude, final ShareCallback listener) {
		
		// Only a non-empty image url is sent; when the Weibo app is not installed, nothing is sent
		// and the sharing toast is shown.
		if(!StringUtil.isEmpty(imageUrl)) {
			
			if(!shareApi.isWeiboAppInstalled()) {
				ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_weibo_sharing));
				
			} else {
			
				sendWeibo(activity, true, true, text, imageUrl, listener);
				activity.runOnUiThread(new ShareStartNotifier(this, activity, listener));
			}
		} else {
			ToastManager.getInstance().showCenterCustomToast("图片地址为空!");
		}
	}
	
	@Override
	public void shareWithImageUrl(final Activity activity, String text, String imageUrl, boolean sendLocation, int latitude, final ShareCallback listener) {
		
		// An empty image url is replaced by the logo url from WeiboShareUtil.
		String image = TextUtils.isEmpty(imageUrl) ? WeiboShareUtil.getMeachLogoImageUrl() : imageUrl;
		sendWeibo(activity, true, true, text, image, listener);
		activity.runOnUiThread(new ShareWithImageStartNotifier(this, activity, listener));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	private TextObject buildTextObject(String messageText) {
        TextObject textObject = new TextObject();
        textObject.text = messageText;
        return textObject;
    }

    private ImageObject buildImageObject(String path) {
    	Bitmap thumb = null;
    	if (path != null && path.startsWith("http://")) {
    		thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo);
    	} else {
	        thumb = BitmapFactory.decodeFile(path);
    	}
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(thumb);
        return imageObject;
    }

    private void sendWeibo(Activity activity, boolean shareText, boolean shareImage, String shareTextContent, String shareImageContent, ShareCallback listener){
        // A pending chatbar share appends its url once, then clears the flag so later shares are
        // unaffected.
        if (App.isShareChatbarToSinaWeibo) {
            shareTextContent = shareTextContent + App.chatbarQQZoneShareUrl;
            App.isShareChatbarToSinaWeibo = false;
        }
    	WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (shareText) {
            weiboMessage.textObject = buildTextObject(shareTextContent);
        }

        if (shareImage && !TextUtils.isEmpty(shareImageContent)) {
            weiboMessage.imageObject = buildImageObject(shareImageContent);
        }
        
        SendMultiMessageToWeiboRequest weiboRequest = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds gives each request its transaction id.
        weiboRequest.transaction = String.valueOf(System.currentTimeMillis());
        weiboRequest.multiMessage = weiboMessage;
        
        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.oauth-redirect.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken mAccessToken = null;

        String token = mAccessToken != null ? mAccessToken.getToken() : "";
        // sendRequest's boolean is reported straight away, so listener must not be null on this
        // path, unlike in the notifiers.
        boolean share = shareApi.sendRequest(activity, weiboRequest, authInfo, token, new WeiboAuthCallback(this));
        if (share) {
    		listener.onSuccess(3);
        } else {
        	listener.onFailed(3);
        }

        DebugLog.error(""+share);

    }
}
