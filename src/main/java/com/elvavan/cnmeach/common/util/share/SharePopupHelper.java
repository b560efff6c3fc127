/*
 * Shows a bottom share popup with four platform buttons and a cancel button, or shares directly to
 * one platform with shareToPlatform. The two popup variants inflate the same layout; the second
 * hands an extra string to every button's listener. Each platform listener receives the popup
 * together with the share type, user and task id, and the Sina and QQ zone listeners also receive
 * arrivedPath.
 */
package com.elvavan.cnmeach.common.util.share;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShareHandler;

public class SharePopupHelper {

	/**
	 * arrivedPath goes to the Sina listener, which shares it as a local image path, and to the QQ
	 * zone listener.
	 */
	public static void showSharePopup(int type, BaseActivity baseActivity, String arrivedPath, User user, String taskingId){
		View parent = App.layoutinflater.inflate(R.layout.share_active_layout, null);		  
		// -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height values; true makes the
		// window focusable.
		final PopupWindow popupWindow = new PopupWindow(parent, -1, -2, true);		     
		popupWindow.setContentView(parent);		     
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		parent.findViewById(R.id.btn_share_sina).setOnClickListener(new SinaShareClickListener(popupWindow, taskingId, baseActivity, type, user, arrivedPath));		           
		parent.findViewById(R.id.btn_share_weixin).setOnClickListener(new WechatShareClickListener(popupWindow, taskingId, baseActivity, type, user));		          
		parent.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(new WechatShareListener(popupWindow, taskingId, baseActivity, type, user));		           
		parent.findViewById(R.id.btn_share_qqzone).setOnClickListener(new QzoneShareListener(popupWindow, taskingId, baseActivity, type, user, arrivedPath));		       
		parent.findViewById(R.id.btn_cancle).setOnClickListener(new DismissListener(popupWindow));		                 
		// INVISIBLE hides the plaza row but keeps its space in the layout.
		parent.findViewById(R.id.rl_plaza).setVisibility(View.INVISIBLE);		     
		// baseActivity.sharePopWindowView must already be attached, because it supplies the window
		// the popup is shown over.
		popupWindow.showAtLocation(baseActivity.sharePopWindowView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Same popup as showSharePopup, except each platform button gets a listener that also takes
	 * extra, and the cancel button uses DismissClickListener.
	 */
	public static void showSharePopupWithExtra(int type, BaseActivity baseActivity, String arrivedPath, User user, String taskingId, String extra){
		View parent = App.layoutinflater.inflate(R.layout.share_active_layout, null);		  
		final PopupWindow popupWindow = new PopupWindow(parent, -1, -2, true);		     
		popupWindow.setContentView(parent);		     
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		parent.findViewById(R.id.btn_share_sina).setOnClickListener(new WeiboShareListener(popupWindow, taskingId, type, baseActivity, user, extra, arrivedPath));		           
		parent.findViewById(R.id.btn_share_weixin).setOnClickListener(new WechatFlagShareListener(popupWindow, taskingId, baseActivity, type, user, extra));		          
		parent.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(new WechatDescShareListener(popupWindow, taskingId, baseActivity, type, user, extra));		           
		parent.findViewById(R.id.btn_share_qqzone).setOnClickListener(new QzoneLinkShareListener(popupWindow, taskingId, baseActivity, type, user, extra, arrivedPath));		       
		parent.findViewById(R.id.btn_cancle).setOnClickListener(new DismissClickListener(popupWindow));		                 
		parent.findViewById(R.id.rl_plaza).setVisibility(View.INVISIBLE);		     
		popupWindow.showAtLocation(baseActivity.sharePopWindowView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Here type is a platform code from 2 to 5, not a ShareParamsFactory constant; any other value
	 * does nothing. Each branch stores taskingId in App.mTaskingId before handing ShareParams to
	 * ShareManager. The meaning of url depends on the platform: an image address for QQ zone, an
	 * image address or a local path for Sina Weibo, and unused for WeChat.
	 */
	public static void shareToPlatform(BaseActivity activity, int type, String url, String contentText, String taskingId){
		switch(type){
		case 3:{
			// QQ zone
			App.mTaskingId = taskingId;

			ShareParams params = new ShareParams();
			params.setTitle(ShareParamsFactory.getTitle(activity));
			params.setText(contentText);
			params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
			params.setImageUrl(url);
			ShareManager.getInstance().share(ShareManager.SharePlatform.qzone, activity, params);
			
			break;
		}
		case 4:{
			// WeChat with flag 0
			App.mTaskingId = taskingId;
			
			ShareParams params = new ShareParams();
			params.setTitle(contentText);
			params.setText(ShareParamsFactory.getWechatDescription(activity));
			params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
			params.setFlag(0);
			// The thumbnail is decoded from the launcher icon, not taken from url.
			params.setImageData(WechatShareHandler.toThumbnailBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher), true));
			ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, params);
			
			break;
		}
		// Identical to case 4 except that no flag is set, so ShareParams keeps its default flag.
		case 5:{
			// WeChat without flag
			App.mTaskingId = taskingId;
			
			ShareParams params = new ShareParams();
			params.setTitle(contentText);
			params.setText(ShareParamsFactory.getWechatDescription(activity));
			params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
			params.setImageData(WechatShareHandler.toThumbnailBytes(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher), true));
			ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, params);
			
			break;
		}
		case 2:{
			// Sina Weibo
			App.mTaskingId = taskingId;
						
			ShareParams params = new ShareParams();
			params.setText(contentText);
			if(!TextUtils.isEmpty(url) && url.startsWith("http://")){
				params.setImageUrl(url);
			}else{
				params.setImagePath(url);
			}
			ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, activity, params);
			
			break;
		}
		default:
			break;
		}
	}
}
