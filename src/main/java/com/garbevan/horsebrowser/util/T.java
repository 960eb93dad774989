/*
 * Shows toasts through the platform Toast class: short ones from text, long ones from a string
 * resource, or a resource with a duration the caller picks.
 */
package com.garbevan.horsebrowser.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {

	public static void showShort(Context context, CharSequence message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
	 */
	public static void show(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}
}
