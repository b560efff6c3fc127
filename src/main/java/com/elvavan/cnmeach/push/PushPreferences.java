/*
 * Persists ALPushReceiver's first-open and reminder state in SharedPreferences, and each setter
 * writes synchronously with commit. Login rewards are stored per day under "loginreward_" plus the
 * day index; for example, day 3 uses "loginreward_3". getInstance creates the instance lazily
 * without synchronization.
 */
package com.elvavan.cnmeach.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elvavan.cnmeach.common.util.DebugLog;

import java.io.File;

/**
 * Process-wide singleton over the "talrera_push" preferences; init must run before any getter or
 * setter.
 */
public class PushPreferences {

	private static PushPreferences instance;

	private Context context;

	private SharedPreferences prefs;

	private File cacheFile = null;
	private File dataFile = null;

	public static PushPreferences getInstance() {

		if (PushPreferences.instance == null) {
			PushPreferences.instance = new PushPreferences();
		}
		return PushPreferences.instance;
	}

	public void init(Context context) {

		// Only the first context is kept; later init calls do nothing.
		if (this.context == null) {
			this.context = context;

			prefs = this.context.getSharedPreferences("talrera_push",
					Build.VERSION.SDK_INT >= 11 ? 4 : 0);
		}
	}

	public void setOpenDay(long openDay) {
		prefs.edit().putLong("openday", openDay).commit();
	}

	public long getOpenDay() {
		// Defaults to 0 when never stored.
		return prefs.getLong("openday", 0);
	}

	public long getOpenDayStamp() {
		// A missing stamp reads as now, so daysSince gives 0 until a stamp is stored.
		return prefs.getLong("openday_stamp", System.currentTimeMillis());
	}

	public void setOpenDayStamp(long time) {
		prefs.edit().putLong("openday_stamp", time).commit();
		DebugLog.debug("设置时间 " + time);
	}

	public void setLoginRewardReceived(boolean flag, long openDay) {
		prefs.edit().putBoolean("loginreward_" + openDay, flag).commit();
	}

	public boolean isLoginRewardReceived(long openDay) {
		return prefs.getBoolean("loginreward_" + openDay, false);
	}

	public void setFirstStepDone(boolean done) {
		prefs.edit().putBoolean("first_step_done", done).commit();
	}

	public void setFirstShow(boolean isShow) {
		prefs.edit().putBoolean("first_show", isShow).commit();
	}

	public boolean isFirstShow() {
		return prefs.getBoolean("first_show", false);
	}

	public boolean isFirstStepDone() {
		return prefs.getBoolean("first_step_done", false);
	}

	public void setFirstOpenTimeSet(boolean b) {
		prefs.edit().putBoolean("FirstOpenTimeSetted", b).commit();
	}

	public boolean isFirstOpenTimeSet() {
		return prefs.getBoolean("FirstOpenTimeSetted", false);
	}

}
