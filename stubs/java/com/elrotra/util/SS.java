package com.elrotra.util;

import com.garbevan.horsebrowser.util.StaticSettings;

/**
 * Stand-in for the missing ad SDK (com.elrotra, "ZYA"), written from its callers:
 * the SDK's settings, taken from the app's StaticSettings.
 * SERVICEPATH is the server root ending in "/" (BS adds "Api/" + method).
 */
public class SS {
	public static String PROJECTBINDKEY = StaticSettings.getKey();
	public static String SERVICEPATH = StaticSettings.getServerPath();
}
