package com.bridetia.android.core.util;

import android.util.Log;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (UrlRedirectResolver): error log.
 */
public class Logger {
	private static final String TAG = "bridetia";

	public static void error(String message, Throwable t) {
		Log.e(TAG, message, t);
	}
}
