package com.bridetia.android.core.util;

import android.os.Build;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (TaskExecutor): the device's SDK level.
 */
public class SdkVersion {
	public static final int ICE_CREAM_SANDWICH = Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	private static final SdkVersion instance = new SdkVersion();

	public static SdkVersion getInstance() {
		return instance;
	}

	public boolean isAtLeast(int version) {
		return Build.VERSION.SDK_INT >= version;
	}
}
