/*
 * Contract for a social share backend covering authorizing, sharing a link or an image URL, and
 * fetching friends, with each call reporting through ShareCallback. share and shareWithImageUrl
 * take an int action, for which the ACTION_ constants are declared.
 */
package com.elvavan.cnmeach.module.weiboshare;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShare {

	public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * Interface fields are implicitly final, so these values cannot be reassigned even without the
	 * final keyword.
	 */
	public static int ACTION_AUTHORIZE = 1;
	
	public static int ACTION_FOLLOW = 2;
	
	public static int ACTION_SHARE = 3;

	public void authorize(Activity activity,ShareCallback shareCallback);
	
	public void share(Activity activity,String url,String title,boolean localData,int action,ShareCallback shareCallback);



	public void getFriends(Activity activity,ShareCallback shareCallback);
	
	public void shareWithImageUrl(Activity activity,String url,String title,boolean localData,int action,ShareCallback shareCallback);
	
	public interface ShareCallback{
		
		public void onSuccess(int action);
		
		public void onFailed(int errorCode);
		
		public void onStartShare();
	} 
}
