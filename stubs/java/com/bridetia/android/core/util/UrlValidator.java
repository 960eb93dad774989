package com.bridetia.android.core.util;

import java.util.Locale;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (UrlRedirectResolver): which ad-click URLs still need following.
 */
public class UrlValidator {

	/** An http or https URL. */
	public static boolean isValidUrl(String url) {
		String s = url.toLowerCase(Locale.US);
		return s.startsWith("http://") || s.startsWith("https://");
	}

	/** A URL of the .apk file itself, query left out: nothing left to follow. */
	public static boolean isDirectUrl(String url) {
		int query = url.indexOf('?');
		return (query < 0 ? url : url.substring(0, query)).toLowerCase(Locale.US).endsWith(".apk");
	}
}
