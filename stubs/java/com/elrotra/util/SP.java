package com.elrotra.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * the SDK's SharedPreferences (keys WU.ZYA_*).
 */
public class SP {
	private static final String NAME = "zya";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static long getLong(Context context, String key) {
		return prefs(context).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static String get(Context context, String key) {
		return prefs(context).getString(key, "");
	}
}
