package com.bridetia.android.core.util;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for part of the missing ad SDK (com.bridetia.android), written from its callers in core/
 * (UrlRedirectResolver): the browser's User-Agent for following ad-click URLs.
 */
public class UserAgentProvider {

	public static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}
}
