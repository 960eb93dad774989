package com.elrotra.util;

import android.content.Context;

import com.garbevan.horsebrowser.util.AppUtils;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * device ids, handed on to the app's AppUtils.
 */
public class AU {

	public static String getIMEI(Context context) {
		return AppUtils.getIMEI(context);
	}

	public static String getIMSI(Context context) {
		return AppUtils.getIMSI(context);
	}
}
