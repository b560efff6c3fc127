/*
 * Shows an APK download in a status-bar notification and, when it completes, lets a tap open the
 * install screen. download2 saves the context in appContext and starts a TalreraHttp download
 * whose ApkDownloadListener calls createNotification, updateProgress and showDownloadError.
 * ApkDownloadCallback uses the same three methods for the ALHttpDownloadTask path. All three read
 * strings through the static appContext, so it must be set before they run. Each posts under the
 * notification's fixed id, so every post replaces the one before.
 */
package com.elvavan.cnmeach.common.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;
import com.elvavan.cnmeach.common.util.notification.ALNotification;
import com.elvavan.cnmeach.common.util.notification.NotificationUtil;
import com.talrera.lib.http.TalreraHttp;

public class ApkDownloader {

	public static void download2(Context context, final String url, final String filePath, final String fileName) {
		appContext = context;
		
		// The listener gets the file name here, because the later callbacks it relies on do not
		// supply it.
		TalreraHttp.createHttp().download(url, filePath, fileName, true, false, new ApkDownloadListener(fileName));
	}
	
	private static DownloadCallback callback = new ApkDownloadCallback();
	
	static Context appContext;

	/**
	 * Builds a progress notification at 0 of 100 and posts it at once, so it shows before any
	 * progress arrives. The title uses fileName, or a fixed text when fileName is empty, and a tap
	 * opens the launcher.
	 */
	static ALNotification createNotification(Context context,String fileName) {
		ALNotification notification = new ALNotification(context, ALNotification.ALNotificationType.AL_NOTIFICATION_TYPE_PROGRESS,
				String.format(appContext.getString(R.string.string_download_prepare), fileName));
		
		if (!TextUtils.isEmpty(fileName)) {
			notification.setTitle(String.format(
					appContext.getString(R.string.string_download_prepare), fileName));
		} else {
			notification.setTitle("正在获取文件名");
		}
		
		notification.setText(appContext.getString(R.string.string_downloading_process) + " 0%");
		notification.setSmallIcon(R.drawable.ic_launcher);
		// Every update, cancel and error post uses this id, so they all act on the same status-bar
		// entry.
		notification.setId(-2073947336);
		PendingIntent contentIntent = ALNotification.createLauncherIntent(context);
		notification.setContentIntent(contentIntent);
		notification.setProgress(100, 0, false);
		
		// Start the notification
		final NotificationManager notificationManager = NotificationUtil.getNotificationManager(context);
		notificationManager.notify(notification.getId(), notification.build());
		
		return notification;
	}
	
	/**
	 * Redraws the notification at percent out of 100. For example, percent 37 sets the text to the
	 * downloading string plus " 37%" and keeps the existing tap intent. At 100 the title and
	 * ticker switch to the completed text, and if AndroidUtils returns an install intent for
	 * filePath, a tap opens it.
	 */
	static void updateProgress(Context context,ALNotification notification, int percent, String filePath, String fileName) {
		notification.setProgress(100, percent, false);
        
        notification.setTitle(String.format(appContext.getString(R.string.string_downloading_apk), fileName));
        notification.setText(appContext.getString(R.string.string_downloading_process) + " " + percent + "%");
        
        if(percent == 100) {
        	notification.setTitle(String.format(appContext.getString(R.string.string_downloading_complete), fileName));
        	notification.setTicker(String.format(appContext.getString(R.string.string_downloading_complete), fileName));
        	
                Intent intent = AndroidUtils.getInstallIntent(context, filePath);
                if (intent != null) {
                	// FLAG_UPDATE_CURRENT makes this intent's extras replace those of any matching
                	// pending intent already held under request code 0.
                	PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                	notification.setContentIntent(contentIntent);
                }
        }
        
        final NotificationManager notificationManager = NotificationUtil.getNotificationManager(context);
        notificationManager.notify(notification.getId(), notification.build());
	}

	/**
	 * Cancels the progress entry, turns the notification into a normal one and reposts it with a
	 * failure ticker. The external-storage range code gets the storage title, and every other code
	 * gets the network title.
	 */
	static void showDownloadError(Context context,final ALNotification notification, ALHttpDownloadTask.ALHttpDownloadErrorCode downloadErrorCode, String fileName) {
		NotificationUtil.cancelNotification(appContext,notification);
		notification.setType(ALNotification.ALNotificationType.AL_NOTIFICATION_TYPE_NORMAL);
		notification.setTicker(String.format(appContext.getString(R.string.string_downloading_fail), fileName));
		notification.setTitle("下载失败");
		
		switch (downloadErrorCode) {
		case AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE:
			notification.setTitle(String.format(appContext.getString(R.string.string_downloading_fail_for_sdcard_error), fileName));
			break;
		
		default:
			notification.setTitle(String.format(appContext.getString(R.string.string_downloading_fail_for_net_error), fileName));
			break;
		}
		
		final NotificationManager notificationManager = NotificationUtil.getNotificationManager(context);
		
		notificationManager.notify(notification.getId(), notification.build());
	}
	
}
