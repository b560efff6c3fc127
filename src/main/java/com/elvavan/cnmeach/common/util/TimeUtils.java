/*
 * Formats times given in seconds as text: a relative age, audio lengths, a minute-second clock,
 * and calendar strings in the default time zone.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	private static String tag = "ALTimeUtils";

	public static String formatRelativeTime(long msTime) {
		// msTime is compared with the current time in whole seconds, so it must be an epoch time
		// in seconds.
		long now_sec = System.currentTimeMillis() / (long) 1000;
		
		long elapse_sec = now_sec - msTime;

		long days = elapse_sec / (long) (3600 * 24);

		String result = "";
		
		// For example, 90,000 s elapsed gives days 1 and "1" plus string_days_ago, and 5,000 s
		// gives 1 hour. Anything of 7 days or more gives the fixed one-week string.
		if (days >= 7) {
			result = App.ctx.getResources().getString(R.string.string_one_week_ago);
		} else if (days > 0) {
			result = days + App.ctx.getResources().getString(R.string.string_days_ago);
		} else {
			long hours = elapse_sec / (long) 3600;
			if (hours > 0) {
				result = hours + App.ctx.getResources().getString(R.string.string_hours_ago);
			} else {
				long minutes = elapse_sec / 60;
				if(minutes>0){
					result = minutes + App.ctx.getResources().getString(R.string.string_minute);
				} else {
					// Anything under 60 s shows as 1 minute. So does a future time, because its
					// negative elapsed value fails every earlier check.
					result = "1"+App.ctx.getResources().getString(R.string.string_minute);
				}

			}
		}

		return result;
	}

	/**
	 * 
	 * @param time
	 *            语音时长
	 */
	public static String formatAudioLength(long time) {
		if (time <= 0) {
			return "01\"";
		}

		// Only minutes and seconds are shown: the % 3600 drops whole hours, so 3,700 s prints
		// 1'40".
		long hour = time / 3600;
		long min = (time % 3600) / 60;
		long sec = time % 60;

		StringBuffer sb = new StringBuffer();

		boolean minute_showed = false;
		if (min >= 1) {
			sb.append(min);
			sb.append("'");
			minute_showed = true;
		}

		// Seconds get a leading zero only after a minute part, so 65 gives 1'05" and 9 gives 9".
		// Zero or negative input returns 01" above.
		if (minute_showed) {
			if (sec < 10) {

				sb.append("0" + sec);
			} else {

				sb.append(sec);
			}

		} else {
			sb.append(sec);
		}

		sb.append("\"");
		return sb.toString();

	}

	public static String formatShortAudioLength(long time) {
		// Same format as formatAudioLength, except that zero or negative input gives 0" rather
		// than 01".
		if (time <= 0) {

			return "0\"";
		}

		long min = (time % 3600) / 60;
		long sec = time % 60;

		StringBuffer sb = new StringBuffer();

		boolean minute_showed = false;
		if (min >= 1) {
			sb.append(min);
			sb.append("'");

			minute_showed = true;
		}

		if (minute_showed) {
			if (sec < 10) {
				sb.append("0" + sec);
			} else {
				sb.append(sec);
			}

		} else {
			sb.append(sec);
		}

		sb.append("\"");
		return sb.toString();

	}

	public static String formatClock(long time) {
		if (time <= 0) {

			return "00':00\"";
		}

		// Both fields always have two digits, so 125 gives 02':05". Hours are dropped, so 3,725
		// also gives 02':05".
		long min = (time % 3600) / 60;
		long sec = time % 60;

		StringBuffer sb = new StringBuffer();

		if (min < 10) {
			sb.append("0" + min);

		} else {
			sb.append(min);
		}

		sb.append("':");

		if (sec < 10) {
			sb.append("0" + sec);

		} else {
			sb.append(sec);
		}

		sb.append("\"");
		return sb.toString();

	}

	/**
	 * 将以秒表述的时间转成时分字串
	 */
	public static String formatHourMinute(long time) {
		// A new SimpleDateFormat is built on each call, so callers on different threads share no
		// formatter. The input is in seconds and is multiplied by 1000 for Date.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(new Date(time * 1000));
	}
	public static String formatDate(long time) {
		Date date = new Date(time * 1000);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(date);
	}

	/**
	 * 将以秒表述的时间转成中文日期字串
	 */
	public static String formatChineseDate(long time) {
		Date date = new Date(time * 1000);
		// Month and day have no leading zeros.
		SimpleDateFormat formatter = new SimpleDateFormat("M月d日");
		return formatter.format(date);
	}
}
