/*
 * Shows local reminder notifications and switches push polling on and off from app and system
 * broadcasts. Minute ticks compare whole days since the stored first-open stamp. On day 0 they
 * show one or two first-open notices one and two hours after opening. From day 1 they queue an
 * evening reminder with a random delay. Login-award results store per-day reward flags in
 * PushPreferences that suppress that day's reminder. Login success starts the repeating
 * MyPushService alarm, and unbind cancels it. notifiedToday, scheduledPushTime and pendingText are
 * instance fields, unlike the persisted preference flags.
 */
package com.elvavan.cnmeach.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.DebugLog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ALPushReceiver extends BroadcastReceiver {

	private final int hourMillis = 60 * 60 * 1000;

	private Intent pushIntent;
	private boolean notifiedToday = false;
	private final int dayMillis = 24 * 60 * 60 * 1000;
	private int loginAwardState = 0;
	/**
	 * -1 means no reminder is queued; otherwise a wall-clock time in milliseconds.
	 */
	private long scheduledPushTime = -1;
	private String pendingText = null;
	private boolean dailyFlag = false;

	private boolean debugLog = false;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Must precede every PushPreferences access below; only the first context passed ever
		// takes effect.
		PushPreferences.getInstance().init(context);

		if (intent == null)
			return;

		String action = intent.getAction();

		if (action.equals(Intent.ACTION_TIME_TICK)) {

			handleTimeTick(context, intent);

		} else if (action.equals(Events.ACTION_OPEN_APPLICATION)) {
			onAppOpened();

		}
		else if (action.equals(Events.NOTIFY_UI_GET_LOGIN_AWARD)) {

			handleLoginAward(intent);

		} else if (action.equals(Events.NOTIFY_UI_LOGIN_SUCCESS)) {

			// Clearing this flag makes MyPushService.onDestroy restart the service instead of
			// stopping.
			App.isOffMyPush = false;
			DebugLog.error("test  启动轮询服务");
			// Fires MyPushService immediately and then every DELAY_TIME (30,000) ms.
			PushAlarmScheduler.scheduleRepeatingPush(context,
					MyPushService.DELAY_TIME, MyPushService.class,
					MyPushService.ACTION);
			startPolling();

		} else if (action.equals(Events.ACTION_STOP_APPLICATION)) {
			stopPolling();
		} else if (Events.ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT.equals(action)) {
			// With the flag set, a destroyed MyPushService stops rather than restarting itself.
			App.isOffMyPush = true;
			PushAlarmScheduler.cancelPush(context, MyPushService.class,
					MyPushService.ACTION);

		}
	}

	private void handleTimeTick(Context context, Intent intent) {

		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);

		long time = System.currentTimeMillis();

		// The first tick without a stored stamp records now, so dayIndex starts at 0.
		if (!PushPreferences.getInstance().isFirstOpenTimeSet()) {
			PushPreferences.getInstance().setFirstOpenTimeSet(true);
			PushPreferences.getInstance().setOpenDayStamp(System.currentTimeMillis());
		}

		// Whole days since the stamp; for example, a stamp 30 hours old gives 1.
		long dayIndex = daysSince(PushPreferences.getInstance().getOpenDayStamp());

		// The 00:00 tick re-arms the once-per-day 18:00 check.
		if (hour == 0 && minute == 0) {
			notifiedToday = false;
			dailyFlag = false;
		}

		if (dayIndex == 0) {

			// 第一次打开App
			if (!PushPreferences.getInstance().isFirstStepDone()) {

				if (!PushPreferences.getInstance().isLoginRewardReceived(dayIndex)) {

					// The two-hour test comes first. For an open at 10:00, a tick at 11:05 shows
					// the notice once and sets first_show. A tick at 12:00 shows it again and sets
					// first_step_done, which ends day-0 notices.
					if (time >= PushPreferences.getInstance().getOpenDayStamp()
							+ hourMillis * 2) {
						showNotification(context,
								context.getString(R.string.TxtLocalPushFirstOpen));

						PushPreferences.getInstance().setFirstStepDone(true);

					} else if (time >= PushPreferences.getInstance().getOpenDayStamp()
							+ hourMillis) {
						if (!PushPreferences.getInstance().isFirstShow()) {
							showNotification(
									context,
									context.getString(R.string.TxtLocalPushFirstOpen));
							PushPreferences.getInstance().setFirstShow(true);
						}
					}
				}
			}

		} else {
			Random r = new Random();
			// Random delay from 0 to 119 minutes.
			int randomMinute = r.nextInt(120);

			// Runs only during hour 18, at most once per day, and only if that day's reward is not
			// yet recorded.
			if (hour == 18 && !notifiedToday) {

				if (!PushPreferences.getInstance().isLoginRewardReceived(dayIndex)) {
					notifiedToday = true;
					if (dayIndex >= 1 && dayIndex <= 14) {
						pendingText = context
								.getString(R.string.TxtLocalPushStep2);

						long now = System.currentTimeMillis();
						// For example, at 18:00 with randomMinute 45, the reminder is due at
						// 18:45.
						now += minutesToMillis(randomMinute);
						scheduledPushTime = now;
					} else if (dayIndex >= 15) {
						pendingText = context
								.getString(R.string.TxtLocalPushStep3);

						long now = System.currentTimeMillis();
						now += minutesToMillis(randomMinute);
						// Days 15 and later add 259,200,000 ms (72 hours), which still fits in an
						// int.
						now += 72 * 60 * 60 * 1000;
						scheduledPushTime = now;
					}

					if (debugLog) {
						Date date0 = new Date(scheduledPushTime);
						date0.toLocaleString();
					}
				}

			}

			// Checked on every tick; the reminder fires once, and the time is reset to -1 first so
			// it cannot fire again.
			if (scheduledPushTime != -1) {

				if (time >= scheduledPushTime) {
					scheduledPushTime = -1;
					showNotification(context, pendingText);
				}
			}

		}

	}

	private void onAppOpened() {
		// With no stored stamp, getOpenDayStamp returns now, so openDays is 0 and 0 is what gets
		// stored as the open day.
		long openDays = daysSince(PushPreferences.getInstance().getOpenDayStamp());
		if (!PushPreferences.getInstance().isFirstOpenTimeSet()) {
			PushPreferences.getInstance().setFirstOpenTimeSet(true);
			PushPreferences.getInstance().setOpenDayStamp(System.currentTimeMillis());
			PushPreferences.getInstance().setOpenDay(openDays);
		}

	}

	private void handleLoginAward(Intent intent) {
		// A missing code defaults to 404 and is treated as failure.
		int errorCode = intent.getIntExtra("code", 404);

		if (errorCode == 0) {

			if (PushPreferences.getInstance().getOpenDay() == 0) {
				loginAwardState = 2;
			}

			long openDays = daysSince(PushPreferences.getInstance().getOpenDayStamp());
			// Keyed by today's day index, so the checks in handleTimeTick and showNotification see
			// the reward only for this same day.
			PushPreferences.getInstance().setLoginRewardReceived(true, openDays);

		}
	}

	private void startPolling() {
	}

	private void stopPolling() {
	}

	private long daysSince(long openDiff) {
		long timeNow = System.currentTimeMillis();

		timeNow /= 1000;
		openDiff /= 1000;

		// Both values are truncated to seconds, then whole days are taken; for example, 47 hours
		// gives 1.
		return (timeNow - openDiff) / (24 * 60 * 60);
	}

	private int minutesToMillis(int count) {
		// int arithmetic; the largest input used, 119, gives 7,140,000.
		return count * 60 * 1000;
	}

	private void showNotification(Context context, String text) {

		// 如果运用程序此刻在前台，就不显示通知了
		boolean foreground = isAppForeground(context);
		if (!foreground) {

			long openDays = daysSince(PushPreferences.getInstance().getOpenDayStamp());

			boolean loginAwardGotAlready = PushPreferences.getInstance()
					.isLoginRewardReceived(openDays);

			if (loginAwardGotAlready) {
			}


			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// 取消所有通知
			notificationManager.cancelAll();
			// The launcher intent for this package, so tapping the notification opens the app's
			// entry activity.
			Intent notificationIntent = context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName());
			try {
				// Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent across
				// notifications.
				PendingIntent itt = PendingIntent.getActivity(context, 1,
						notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				Notification notify = new Notification.Builder(context)
						.setSmallIcon(R.drawable.logo_mini).setTicker(text)
						.setWhen(System.currentTimeMillis())
						.setContentTitle(context.getString(R.string.app_name))
						.setContentText(text).setContentIntent(itt).build();
				notify.defaults = -1;

				// A fixed id, so each new reminder replaces the one shown before.
				notificationManager.notify(471369, notify);
			} catch (NullPointerException e) {
			}
		}
	}


	private boolean isAppForeground(Context context) {

		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> rti = mActivityManager.getRunningAppProcesses();

		boolean foreground = false;

		// The app counts as foreground only if its own process currently has foreground
		// importance; a task that merely still exists in the background does not count.
		if (rti != null) {
			for (ActivityManager.RunningAppProcessInfo processInfo : rti) {
				if (context.getPackageName().equals(processInfo.processName)
						&& processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					foreground = true;
					break;
				}
			}
		}

		return foreground;
	}
}
