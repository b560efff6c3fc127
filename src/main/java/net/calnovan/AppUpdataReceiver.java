/*
 * Handles package broadcasts in two ways. When this app's own package is removed, it starts a
 * background report carrying the device IMEI, Wi-Fi MAC address and package name. Any other action
 * that is not null deletes the downloaded update APK at App.UPDATE_APK_PATH.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.FileUtil;
import com.elvavan.cnmeach.common.util.android.EmailIntentHelper;

import java.io.File;

public class AppUpdataReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Broadcasts without an action are dropped before any work is done.
		if (action == null) {
			return;
		} else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // For package broadcasts the data URI's scheme-specific part is the package name,
            // which is compared with our own to skip other apps' removals.
            String packageName = intent.getData().getSchemeSpecificPart();
			if(packageName.equals(context.getPackageName())){
				reportUninstall(getImei(context), getMacAddress2(context), context.getPackageName());
			}

        } else {
			// Every other action, such as a package being added or replaced, lands here.
			File file = new File(App.UPDATE_APK_PATH);
			if (file != null) {
				FileUtil.delete_file(file);
			}
		}
	}
    String uninstallUrl = "http://test.api.example/count/uninstall/index";

	// Reports the uninstall on a background thread
	private void reportUninstall(final String imei, final String macAddress2, final String packageName){
		// The report runs on its own thread because onReceive runs on the main thread.
		new UninstallReportThread(this, packageName, imei, macAddress2).start();
	}

	/**
	 * @param ctx
	 * @return String
	 * @Description: 获取imei
	 */
	public static String getImei(Context ctx) {
		String imei = null;
		TelephonyManager mTelephonyManager = EmailIntentHelper.getTelephonyManager(ctx);
		if (null != mTelephonyManager) {
			imei = mTelephonyManager.getDeviceId();
		}
		// Null or empty IDs become "", so the report never passes null.
		if (TextUtils.isEmpty(imei)) {
			imei = "";
		}
		return imei;
	}

	/**
	 * @param ctx
	 * @return String
	 * @Description: 获取Mac地址
	 */
	public static String getMacAddress2(Context ctx) {
		// Stays "" when the manager or its connection info is missing.
		String macAddress2 = "";
		WifiManager wifi = EmailIntentHelper.getWifiManager(ctx);
		if (null != wifi) {
			if (null != wifi.getConnectionInfo()) {
				macAddress2 = wifi.getConnectionInfo().getMacAddress();
			}
		}
		return macAddress2;
	}

}
