/*
 * Builds two-button prompts through AlertDialogUtil. In the recharge prompt the left button opens
 * the wallet screen; in the back prompt it finishes the activity. In both prompts the right button
 * only dismisses. Each listener receives the same util instance so it can close the dialog it
 * belongs to. Button names and listeners are all set before showDialog is called.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Activity;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

public class CommonDialogUtil {
	public static void showRechargeDialog(Activity activity, String title, String msg) {
		AlertDialogUtil alertDialogUtil = new AlertDialogUtil(activity, false, false, title, msg);
		alertDialogUtil.setLeftButtonName("去充值");
		alertDialogUtil.setLeftKeyListener(new RechargeDialogLeftListener(alertDialogUtil, activity));
		alertDialogUtil.setRightButtonName("取消");
		alertDialogUtil.setRightKeyListener(new RechargeDialogRightListener(alertDialogUtil));
		alertDialogUtil.showDialog();
	}
	
	public static void showBackDialog(Activity activity, String title, String msg) {
		AlertDialogUtil alertDialogUtil = new AlertDialogUtil(activity, false, false, title, msg);
		alertDialogUtil.setLeftButtonName("回去");
		alertDialogUtil.setLeftKeyListener(new BackDialogLeftListener(alertDialogUtil, activity));
		alertDialogUtil.setRightButtonName("取消");
		alertDialogUtil.setRightKeyListener(new BackDialogRightListener(alertDialogUtil));
		alertDialogUtil.showDialog();
	}
}
