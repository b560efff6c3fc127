/*
 * Shares a title and description through the WeiXin class when the package checked by
 * isWeiXinInstalled is present; otherwise it shows a dialog that can open the WeiXin website.
 * shareToWeiXin always uses scene 0. shareByScene sends scene 1 to the friend-circle share, and
 * any other code does nothing.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import wxapi.WeiXin;

public class WeiXinShareUtil {

	/**
	 * 分享到微信好友
	 * @param weixin 处理微信分享的类
	 * @param activity 弹对话框的界面
	 * @param title 分享标题
	 * @param desc 分享描述
	 */
	public static void shareToWeiXin(WeiXin weixin, Activity activity, String title, String desc) {
		shareByScene(0, title, desc, weixin, activity);
	}
	
	// 0: 微信好友, 1: 朋友圈
	private static void shareByScene(int requestCode, String title, String desc, WeiXin weixin, Activity activity) {
		switch (requestCode) {
		case 0:
			// Installation is checked on every share, so an install made after launch is picked up
			// on the next call.
			if (isWeiXinInstalled()) {
				weixin.sharePersonaHomeWeiXin(title, desc, 150, 150);
			} else {
				showInstallDialog(activity);
			}
			
			break;
			
		case 1: 
			if (isWeiXinInstalled()) {
				weixin.sharePersonaHomeWeiXinFri(title, desc, 150, 150);
			} else {
				showInstallDialog(activity);
			}
			
			break;

		default:
			break;
		}
	}
	
	private static void showInstallDialog(Activity activity) {
		AlertDialogUtil dialog = new AlertDialogUtil(activity, true, false, 
				activity.getString(R.string.home_dialog_title), 
				activity.getString(R.string.weixin_install));
		// The positive button carries the R.string.no label and only dismisses, through
		// DismissDialogListener. The negative button carries R.string.yes and opens the website.
		dialog.setPostiveButtonName(activity.getString(R.string.no));
		dialog.setPostiveButtonListener(new DismissDialogListener(dialog));
		dialog.setNegativeButtonName(activity.getString(R.string.yes));
		dialog.setNegativeButtonListener(new OpenWeiXinClickListener(activity));
		dialog.showDialog();
	}
	
	public static void openWeiXinWebsite(Activity activity) {
		Uri uri = Uri.parse("http://weixin.qq.com"); // 腾讯公司网站
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// If no installed app handles ACTION_VIEW for this Uri, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(it);
	}
	
	private static boolean isWeiXinInstalled() {
		PackageManager pm = App.ctx.getPackageManager();
		ApplicationInfo applicationInfo = null;
		
		try {
			// GET_UNINSTALLED_PACKAGES also matches a package that was removed but kept its data.
			// A NameNotFoundException leaves applicationInfo null, which gives false.
			applicationInfo = pm.getApplicationInfo("com.tencent.mm", PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		return applicationInfo == null ? false : true;
	}
}
