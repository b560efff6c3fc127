/*
 * Turns timestamps and Date values into display strings and counts calendar days between two
 * instants. Each method builds its own SimpleDateFormat on every call, so no formatter is shared
 * between calls or threads. Relative labels compare only the day text of the date and of now, so
 * they follow calendar days in the default time zone rather than elapsed 24-hour spans.
 * compareDates and parseDateTime print the stack trace and return 0 when parsing fails.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;

import com.elvavan.cnmeach.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
	/**
	 * time is epoch milliseconds. It and now are both reduced to yyyy/MM/dd text, so equal strings
	 * mean the same calendar day, and that decides which pattern formats the result.
	 */
	public static String formatChatTime(long time) {
		Date now = new Date();
		Date date = new Date(time);

		SimpleDateFormat v = new SimpleDateFormat("yyyy/MM/dd",
				Locale.CHINA);
		String dateStr1 = v.format(date);
		String dateStr2 = v.format(now);
		SimpleDateFormat dateFormat;
		if (dateStr1.equals(dateStr2)) {
			dateFormat = new SimpleDateFormat("");
		} else {
			dateFormat = new SimpleDateFormat("");
		}

		return dateFormat.format(date);
	}

	/**
	 * Uses the same same-day test as formatChatTime, but takes a Date instead of milliseconds.
	 */
	public static String formatChatDate(Date date) {
		Date now = new Date();

		SimpleDateFormat v = new SimpleDateFormat("yyyy/MM/dd",
				Locale.CHINA);
		String dateStr1 = v.format(date);
		String dateStr2 = v.format(now);
		SimpleDateFormat dateFormat;
		if (dateStr1.equals(dateStr2)) {
			dateFormat = new SimpleDateFormat("");
		} else {
			dateFormat = new SimpleDateFormat("");
		}

		return dateFormat.format(date);
	}

	public static String formatDayLabel(Date date, Context context) {
		context.getString(R.string.today);
		String yesterday = context.getString(R.string.yesterday);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat yearFormat = new SimpleDateFormat("");
		SimpleDateFormat fullDateFormat = new SimpleDateFormat("");
		// Formatting and then parsing back drops the time of day, so both values sit at midnight
		// and their difference divides into whole days.
		String nowTime = dateFormat.format(new Date(System.currentTimeMillis()));
		String dateTime = dateFormat.format(date);
		long distance = 0;
		String dateTimeStr = "";

		try {
			Date nd = dateFormat.parse(nowTime);
			Date dd = dateFormat.parse(dateTime);

			// Example: a date at 23:50 the previous evening, read at 00:10, gives distance 1
			// although only 20 minutes have passed.
			distance = (nd.getTime() - dd.getTime()) / (24 * 60 * 60 * 1000);
			String temp = "";
			if (Locale.getDefault().getLanguage().equals("")) {
				temp = fullDateFormat.format(date);
			} else {
				// Distance 1 puts the localized yesterday string in front of the time. Distance 2,
				// larger gaps and negative values from future dates all use the full-date pattern.
				if (distance == 0) {
					temp = yearFormat.format(date);
				} else if (distance == 1) {
					temp = yearFormat.format(date);
					temp = yesterday + temp;
				} else if (distance == 2) {
					temp = fullDateFormat.format(date);
				} else {
					temp = fullDateFormat.format(date);
				}
			}
			dateTimeStr = temp;
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return dateTimeStr;
	}

	public static String formatDayLabelShort(Date date, Context context) {
		String yesterday = context.getString(R.string.yesterday);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat yearFormat = new SimpleDateFormat("");
		SimpleDateFormat fullDateFormat = new SimpleDateFormat("");
		String nowTime = dateFormat.format(new Date(System.currentTimeMillis()));
		String dateTime = dateFormat.format(date);
		long distance = 0;
		String dateTimeStr = "";

		try {
			Date nd = dateFormat.parse(nowTime);
			Date dd = dateFormat.parse(dateTime);

			distance = (nd.getTime() - dd.getTime()) / (24 * 60 * 60 * 1000);
			String temp = "";
			if (distance == 0) {
				temp = yearFormat.format(date);
			} else if (distance == 1) {
				// Here a distance of 1 gives only the yesterday string, with no time after it.
				temp += yesterday;
			} else if (distance == 2) {
				temp = fullDateFormat.format(date);
			} else {
				temp = fullDateFormat.format(date);
			}
			dateTimeStr = temp;
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return dateTimeStr;
	}

	/** returned day string is only left to day */
	public static String formatDay(long millsecs) {
		// Uses the default time zone, so one instant can fall on different days on devices set to
		// different zones.
		SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");

		Date date = new Date(millsecs);

		return formator.format(date);
	}

	/** returned date string is left to minute */
	public static String formatDateMinute(long millsecs) {
		SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date date = new Date(millsecs);

		return formator.format(date);
	}

	public static String formatTime(long millsecs) {
		SimpleDateFormat formator = new SimpleDateFormat("");

		Date date = new Date(millsecs);

		return formator.format(date);
	}

	public static String formatTimeAgo(long time, Context context) {

		StringBuilder builder = new StringBuilder();
		// time is in epoch seconds, since it is subtracted from currentTimeMillis()/1000. ts is
		// the number of seconds elapsed.
		long ts = System.currentTimeMillis() / 1000 - time;
		// Gaps of a week or more get fixed phrases with no count. Shorter gaps use the truncated
		// quotient, e.g. ts 200,000 gives 200,000/86,400 = 2 days.
		if (ts / (24 * 60 * 60) >= 365) {
			builder.append(context.getResources().getString(
					R.string.string_one_year_ago));
		} else if (ts / (24 * 60 * 60) >= 30) {
			builder.append(context.getResources().getString(
					R.string.string_one_month_ago));
		} else if (ts / (24 * 60 * 60) >= 7) {
			builder.append(context.getResources().getString(
					R.string.string_one_week_ago));
		} else if (ts / (24 * 60 * 60) > 0) {
			builder.append(ts / (24 * 60 * 60)
					+ context.getResources().getString(R.string.string_days_ago));
		} else if (ts / (60 * 60) > 0) {
			builder.append(ts / (60 * 60)
					+ context.getResources().getString(R.string.string_hours_ago));
		} else if (ts / (60) > 0) {
			builder.append(ts / (60)
					+ context.getResources().getString(R.string.string_minute));
		} else {
			// Anything under a minute, and any future time where ts is negative, shows as 1
			// minute.
			builder.append("1");
			builder.append(context.getResources().getString(R.string.string_minute));
		}

		return builder.toString();
	}

	/**
	 * Counts calendar-day boundaries between two epoch-millisecond instants in the default zone.
	 * The order of the arguments doesn't matter, and the result is never negative.
	 */
	public static int daysBetween(long after, long before) {
		// Swaps the two values using addition and subtraction, so that after holds the later
		// instant.
		if (before > after) {
			before = before + after;
			after = before - after;
			before = before - after;
		}
		Calendar d1 = Calendar.getInstance();
		d1.setTimeInMillis(after);

		Calendar d2 = Calendar.getInstance();
		d2.setTimeInMillis(before);

		int y1 = d1.get(Calendar.YEAR);
		int y2 = d2.get(Calendar.YEAR);
		int d3 = d1.get(Calendar.DAY_OF_YEAR);
		int d4 = d2.get(Calendar.DAY_OF_YEAR);
		int unDays = 0;
		if (y1 - y2 > 0) {
			unDays = countDaysAcrossYears(unDays, d3, d4, y1, y2, d2);
		} else {
			// Within the same year this is the plain day-of-year difference, e.g. day 45 and day
			// 40 give 5.
			unDays = d3 - d4;
		}

		return unDays;
	}

	/**
	 * The count needed is d3 - d4 plus the lengths of years y2 through y1-1. The loop instead adds
	 * years y2+1 through y1, so a leap y2 gains one day and a leap y1 loses one, which gives the
	 * same total. Example: from day 365 of a common year to day 1 of the next common year gives 1
	 * - 365 + 365 = 1. The d2 Calendar is advanced year by year and is left changed.
	 */
	public static int countDaysAcrossYears(int unDays, int d3, int d4, int y1,
			int y2, Calendar d2) {
		int i;
		unDays = d3 - d4;
		int y = y1 - y2;

		List<Integer> list = new ArrayList<Integer>();

		if (d2.getActualMaximum(Calendar.DAY_OF_YEAR) == 366) {
			System.out.println(d2.getActualMaximum(Calendar.DAY_OF_YEAR));
			unDays = unDays + 1;
		}

		for (i = 0; i < y; i++) {
			d2.set(Calendar.YEAR, (d2.get(Calendar.YEAR) + 1));
			int tempDays = d2.getActualMaximum(Calendar.DAY_OF_YEAR);
			if (tempDays != 366) {
				unDays = unDays + tempDays;
			} else {
				// Leap-year lengths go into the list and are added after the loop, which gives the
				// same total as adding them here.
				list.add(tempDays);
			}

			if (i == y - 1) {
				if (tempDays == 366) {
					unDays = unDays - 1;
				}

			}

		}

		i = 0;
		while (i < list.size()) {
			if (list.size() >= 1) {
				unDays = unDays + list.get(i);
			}
			i++;

		}
		return unDays;
	}

	/**
	 * 比较两个日期哪个在前哪个在后
	 */
	public static int compareDates(String date1, String date2) {
		int returnInt = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date11 = sdf.parse(date1);
			Date date22 = sdf.parse(date2);
			if (date11.getTime() > date22.getTime())
				returnInt = 1;
			else if (date11.getTime() < date22.getTime())
				returnInt = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnInt;
	}

	/**
	 * @param timeFormatText
	 *            格式化时间 yyyy-MM-dd-hh-mm
	 */
	public static long parseDateTime(String timeFormatText) {

		long date = 0;

		DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-hh-mm");

		try {

			// Returns epoch milliseconds in the default time zone, or 0 when the text does not
			// match the pattern.
			date = dataFormat.parse(timeFormatText).getTime();

		} catch (ParseException e) {

			e.printStackTrace();

		}

		return date;

	}

}
