/*
 * Wraps the Tencent SDK for QQ login, reauthorization, user info, picture download and QZone
 * sharing. The constructor creates the SDK instance and a QQAuth from its token. The host activity
 * must pass its results to authorizeCallBack so that login and reAuth can complete. AuthUiListener
 * stores the openid and access token from a successful auth, and RequestCallback turns an async
 * answer into onComplete2 or onError2, reauthorizing on expiry when asked. Methods that need a
 * session return false when satisfyConditions finds none.
 */
package tencent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.Mylog;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;
import com.elvavan.cnmeach.common.util.net.download.DownloadUtil;
import com.elvavan.cnmeach.common.view.cacheimage.Md5Util;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ login, user info and QZone sharing through the Tencent SDK.
 */
public class ITencent {
	
	public static final int REQUEST_PICK_PICTURE = 1001;
    
    private QQAuth qqAuth;
    private String openId;
    Tencent tencent;
    private String accessToken;
    /**
     * These defaults are replaced by the constructor's arguments.
     */
    private String appId = "YOUR_QQ_APP_ID";
    private Activity activity;
    private String scope = 
    		"get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album";

    private UserInfo userInfo;
    
    /**
     * Set by setOnAuthEventListener and also by each new AuthUiListener, so it holds the listener
     * of the latest auth started.
     */
    private AuthEventListener onAuthEventListener;

    /**
     * Rejects a null or empty appId.
     */
    public ITencent(Activity activity, String appId, String scope) {
        if (appId == null
                || "".equalsIgnoreCase(appId)) {
            throw new IllegalArgumentException("You must specify your application ID when"
                    + " instantiating a Tencent object. See README for details.");
        }
        this.activity = activity;
        this.appId = appId;
        this.scope = scope;
        this.tencent = Tencent.createInstance(appId, activity);
        this.qqAuth = new QQAuth(tencent.getQQToken());
    }
    
    public String getAccessToken() {
    	return accessToken;
    }
    
    public String getOpenId() {
    	return openId;
    }
    
	public void setAccessToken(String token, String openId) {
		this.accessToken = token;
		this.openId = openId;
	}
	
	public void setOnAuthEventListener(AuthEventListener listener) {
		this.onAuthEventListener = listener;
	}
    
    public Tencent getTencent() {
    	return this.tencent;
    }

    /**
     * True only while the SDK reports a valid session.
     */
    public boolean satisfyConditions() {
    	if(tencent.isSessionValid()){
    		return true;
    	} else {
    		return false;
    	}
    }

    public void auth(Activity activity, String scope, AuthEventListener listener) {
    	// login and reAuth both wrap the listener in AuthUiListener, which also makes it the
    	// onAuthEventListener.
    	tencent.reAuth(activity, scope, new AuthUiListener(listener));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    	if (this.tencent != null) {
    		this.tencent.onActivityResult(requestCode, resultCode, data);
    	}
    }

    

	public void logout(Activity activity) {
	}

	public void login(Activity activity, String scope, AuthEventListener listener) {
		tencent.login(activity, scope, new AuthUiListener(listener));
	}

	
	DownloadCallback downloadListener = new PictureDownloadListener(this); 
	
	/**
	 * Shared with PictureDownloadListener: downloadPicture sets the expected path here, and a
	 * finished download overwrites it with the file's path.
	 */
	String picturePath = "";
	
	/**
	 * The file name is the MD5 of the url under App.ICON_PATH. An existing file's path is returned
	 * at once; otherwise a download into that name is started and the same path is returned.
	 */
	public String downloadPicture(String imgUrl) {
		picturePath = App.ICON_PATH + "/" + Md5Util.md5(imgUrl);
		File file = new File(picturePath);
		if (file.exists()) {
			return picturePath;
		}
		
		DownloadUtil.download(activity, imgUrl, App.ICON_PATH, Md5Util.md5(imgUrl), 
				downloadListener);
		
		return picturePath;
	}
	
	/**
	 * Needs both a valid QQAuth session and an openid; without them it shows a short toast (0 is
	 * Toast.LENGTH_SHORT) and returns false. A null qqAuth returns false with no toast.
	 */
	private boolean checkLogin()
    {
        if (qqAuth != null)
        {
            boolean bool = (qqAuth.isSessionValid()) && (qqAuth.getQQToken().getOpenId() != null);
            if (!bool)
            {
                Toast.makeText(App.ctx, "login and get openId first, please!",
                        0).show();
            }
            return bool;
        }
        return false;
    }

    /**
     * Returns false only when satisfyConditions fails; if checkLogin then fails, no request goes
     * out and true is still returned. The answer reaches callback.onComplete2 through
     * UiCallbackListener.
     */
    public boolean getUserInfo(Activity activity, String scope, boolean reAuthOnExpire, AuthEventListener callback) {
        if (!satisfyConditions()) {
            return false;
        }
        
        if (checkLogin())
        {
            
        	IUiListener iUiListener = new UiCallbackListener(this, callback);
            userInfo = new UserInfo(activity, qqAuth.getQQToken());
            userInfo.getUserInfo(iUiListener);
        }

        return true;
    }
    
    public boolean uploadImage(Activity activity, String imgUri,
    								Bundle params, AuthEventListener listener) {
    	if (!satisfyConditions()) {
            return false;
        }
    	
    	if (imgUri.startsWith("http://")) {
    		imgUri = downloadPicture(imgUri);
    	}
    	
        String target = "QQ登陆SDK：UploadPic测试"+new Date();
        params.getString("photodesc");
        
        return true;
    }
    
    public boolean shareQZone(Activity activity, String title, String url,
            Map<String, String> params, AuthEventListener listener) {

        // A null or empty title or url throws, while a missing session returns false.
        if (title == null || url == null ||
                "".equals(title) || "".equals(url)) {
            throw new IllegalArgumentException("title and url can't be null or \"\".");
        }

        if (!satisfyConditions()) {
            return false;
            
        }

        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);

        // Extra params go into the same bundle, so a key named title or url overrides those
        // values.
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);

                if (value != null || "".equals(value)) {
                    b.putString(key, value);
                }
            }
        }
        
        // Sent async with reAuthOnExpire on, so the expiry code starts reauthorization here.
        tencent.requestAsync("share/add_share", b, "POST",
                new RequestCallback(activity, "add_share", true, listener), null);

        return true;
    }

    
    /**
     * Routes one async API answer to an AuthEventListener; action is also used as the reAuth scope
     * when the token has expired.
     */
    class RequestCallback implements IRequestListener {
        Activity activity = null;
        AuthEventListener callback = null;
        String action = "all";

        private Boolean reAuthOnExpire = false;

        public RequestCallback(Activity activity, String action, boolean reAuthOnExpire, AuthEventListener callback) {
            this.activity = activity;
            this.action = action;
            this.reAuthOnExpire = reAuthOnExpire;
            this.callback = callback;
        }

        /**
         * Gives ReAuthRunnable access to the enclosing ITencent.
         */
        ITencent outer() {
            return ITencent.this;
        }

        protected void handleResponse(JSONObject response, Object state) {

            try {
            	
                // A missing or non-integer ret throws JSONException, which is reported as code -1
                // with the raw response.
                int ret = response.getInt("ret");
                // 100030 leads to reauthorization when enabled; only ret 0 reaches onComplete2,
                // and other codes are reported through onError2.
                if (ret == 100030) {
                    if (reAuthOnExpire) {
                        // The caller then hears from the new AuthUiListener rather than from
                        // onComplete2.
                        Runnable r = new ReAuthRunnable(this);
                        activity.runOnUiThread(r);
                    } else {
                        callback.onError2(ret, response.toString());
                    }
                } else if (ret == 0) {
                    callback.onComplete2(response, state);
                } else {
                    callback.onError2(ret, response.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Mylog.e("toddtest", response.toString());
                callback.onError2(-1, response.toString());
            }
        }

        @Override
        public void onIOException(IOException e) {
            // Each transport or parse failure below is reported as code -1 with the exception
            // text.
            callback.onError2(-1, e.toString());
        }

        @Override
        public void onMalformedURLException(MalformedURLException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onJSONException(JSONException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onConnectTimeoutException(ConnectTimeoutException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onSocketTimeoutException(SocketTimeoutException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onHttpStatusException(HttpUtils.HttpStatusException e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onUnknowException(Exception e) {
            callback.onError2(-1, e.toString());

        }

        @Override
        public void onComplete(JSONObject response) {
            // No state object is passed on, so onComplete2 receives null.
            handleResponse(response, null);
        }
    }
    

    
    /**
     * 内部类：调用SDK方法后，返回结果的处理类
     */
    class AuthUiListener implements IUiListener {

        private AuthEventListener callback = null;

        public AuthUiListener(AuthEventListener callback) {
        	this.callback = callback;
        	// Making this listener also replaces the outer onAuthEventListener.
        	onAuthEventListener = callback;
        }

        @Override
        public void onCancel() {
        	Mylog.e("ITencent", "auth cancel");
        	if (callback != null) {
        		callback.onCancel2();
        	}

        }

        @Override
        public void onError(UiError e) {
        	Mylog.e("ITencent", "onError:"
                    + "code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        	
        	if (callback != null) {
        		// The SDK error code is passed through unchanged, with the detail text as the
        		// message.
        		callback.onError2(e.errorCode, e.errorDetail);
        	}
        }

        @Override
        public void onComplete(Object response) {

        	Mylog.d("ITencent", "auth complete");
            String expires;
            
            try {
            	JSONObject jsonResponse = (JSONObject)response;
                // openid and access_token go straight into the outer fields. A missing key returns
                // early without onAuthSuccess, though fields already read stay set. A response
                // that is not a JSONObject throws ClassCastException at the cast.
                openId = jsonResponse.getString("openid");
                accessToken = jsonResponse.getString("access_token");
                expires = jsonResponse.getString("expires_in");
                
				Log.i("ITencent", String.format(
						"openid: %s, expires_in : %s",
						openId, expires));
            } catch(JSONException e) {
            	e.printStackTrace();
            	return;
            }
            
            long currentTime = System.currentTimeMillis();
            // expiry time is computed but not stored
            String.valueOf(Long.parseLong(expires) * 1000L + currentTime);
            if (callback != null) {
        		callback.onAuthSuccess();
        	}
        }

    }
    
    /**
     * Error codes reaching onError2 are the SDK's own, or -1 for failures raised inside
     * RequestCallback.
     */
    public interface AuthEventListener {
    	public void onAuthSuccess();
    	public void onError2(int code, String msg);
    	public void onComplete2(JSONObject response, Object state);
    	public void onCancel2();
    }

}
