package com.garbevan.horsebrowser.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class Util {

	/**
	 * Time text kept in the database: it sorts in time order as plain text.
	 */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * "RRGGBB" or "AARRGGBB", with or without a leading "#".
	 */
	public static int ConvertColorToInt(String color) {
		return Color.parseColor(color.startsWith("#") ? color : "#" + color);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * The current time as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date());
	}

	/**
	 * The current time as "HH:mm", for the notification.
	 */
	public static String getTime() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}

	/**
	 * True when the text is a web address ("www.x.com", "x.com/a", "http://..."), which is loaded
	 * as it is; other text is searched for.
	 */
	public static boolean isHomepage(String text) {
		return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
	}

	/**
	 * time is a getCurrentTime text or its date part.
	 */
	public static boolean isToday(String time) {
		return time != null && time.startsWith(dateOf(0));
	}

	public static boolean isYesterday(String time) {
		return time != null && time.startsWith(dateOf(-1));
	}

	/**
	 * The date part ("yyyy-MM-dd") of a getCurrentTime text.
	 */
	public static String fromDate(String time) {
		return time != null && time.length() > DATE_FORMAT.length() ? time
				.substring(0, DATE_FORMAT.length()) : time;
	}

	private static String dateOf(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
	}

	/**
	 * The id of the drawable with this name, 0 when there is none.
	 */
	public static int GetImageResIDInResouces(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}

	public static boolean isNull(Map map) {
		return map == null || map.isEmpty();
	}
}
